package app.navigation;

import by.garrador.homeid.activity.CameraActivity;

import r0.D_2;
import r0.y_2;

import w5.i_2;

public final class CameraBackCallback extends d.m_2 {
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
    public CameraBackCallback(D_2 navController) {
        super(false);
        this.kind = 1;
        this.owner = navController;
    }

    @Override
    public final void b() {
        switch (this.kind) {
            case 0:
                // This follows the same close path as the close button: closeRequested is set
                // before finish.
                CameraActivity cameraActivity = (CameraActivity) this.owner;
                cameraActivity.closeRequested = true;
                cameraActivity.finish();
                return;
            default:
                D_2 d_2 = (D_2) this.owner;
                // Does nothing when g is empty. Otherwise b() runs only when o returns true for
                // the current entry's q.
                if (!d_2.g.isEmpty()) {
                    y_2 f = d_2.f();
                    i_2.c(f);
                    if (d_2.o(f.q, true, false)) {
                        d_2.b();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
