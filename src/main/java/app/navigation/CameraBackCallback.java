package app.navigation;

import by.garrador.homeid.activity.CameraActivity;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

public final class CameraBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public CameraBackCallback(CameraActivity cameraActivity) {
        super(true);
        this.kind = 0;
        this.owner = cameraActivity;
    }

    /**
     * Starts with super(false), unlike the camera constructor, which passes true.
     */
    public CameraBackCallback(NavController navController) {
        super(false);
        this.kind = 1;
        this.owner = navController;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                // This follows the same close path as the close button: keepAlive is set
                // before finish.
                CameraActivity cameraActivity = (CameraActivity) this.owner;
                cameraActivity.keepAlive = true;
                cameraActivity.finish();
                return;
            default:
                NavController navController = (NavController) this.owner;
                // Does nothing when the back stack is empty. Otherwise the current destination is
                // popped, and the listeners are told when that changed it.
                if (navController.getCurrentBackStackEntry() != null) {
                    NavBackStackEntry entry = navController.getCurrentBackStackEntry();
                    Intrinsics.checkNotNull(entry);
                    if (navController.popBackStack(entry.getDestination().getId(), true)) {
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
