/*
 * Handles the camera screen's clicks by kind: kind 0 calls updateControls with FALSE, kind 1 with
 * TRUE, both passing false as the second argument, and any other kind closes the activity.
 */
package app.navigation;

import android.view.View;

import by.garrador.homeid.activity.CameraActivity;

public final class CameraClickListener implements View.OnClickListener {
    public final CameraActivity activity;
    public final int kind;

    public CameraClickListener(CameraActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity cameraActivity = this.activity;
        switch (this.kind) {
            case 0:
                cameraActivity.updateControls(Boolean.FALSE, false);
                return;
            case 1:
                cameraActivity.updateControls(Boolean.TRUE, false);
                return;
            default:
                // getClass() only forces a NullPointerException here if activity is null, before
                // keepAlive is written.
                cameraActivity.getClass();
                // keepAlive is set before finish, so anything run while finishing sees it.
                cameraActivity.keepAlive = true;
                cameraActivity.finish();
                return;
        }
    }
}
