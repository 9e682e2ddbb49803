// Stand-in for the Bluetooth proximity SDK's component holder (the SDK can't be had here): the SDK's
// door-opening settings and throttle (BleAuthController) and its scan controller (SyncController),
// made once for the application, as the proximity kinds of the app's listeners read them.
package app.panel;

import android.content.Context;

import app.common.BleAuthController;
import app.controller.SyncController;

public final class ComponentHolder {
    public final Object bleAuthController;
    public final Object syncController;

    public ComponentHolder(Context context) {
        bleAuthController = new BleAuthController();
        syncController = new SyncController(context, this);
    }
}
