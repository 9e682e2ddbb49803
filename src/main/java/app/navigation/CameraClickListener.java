package app.navigation;

import android.view.View;

import by.garrador.homeid.activity.CameraActivity;

public final class CameraClickListener implements View.OnClickListener {
    public final CameraActivity activity;
    public final int kind;

    public CameraClickListener(CameraActivity cameraActivity, int i) {
        this.kind = i;
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity cameraActivity = this.activity;
        switch (this.kind) {
            // Kind 0 selects with FALSE and kind 1 with TRUE. Both pass false as the second
            // argument.
            case 0:
                Boolean bool = Boolean.FALSE;
                int i = CameraActivity.DEFAULT_VALUE;
                cameraActivity.updateControls(bool, false);
                return;
            case 1:
                Boolean bool2 = Boolean.TRUE;
                int i2 = CameraActivity.DEFAULT_VALUE;
                cameraActivity.updateControls(bool2, false);
                return;
            default:
                int i3 = CameraActivity.DEFAULT_VALUE;
                cameraActivity.getClass();
                // keepAlive is set before finish, so anything run while finishing sees it.
                cameraActivity.keepAlive = true;
                cameraActivity.finish();
                return;
        }
    }
}
