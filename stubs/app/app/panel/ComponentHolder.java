// Stand-in for the Bluetooth proximity SDK's component holder (the SDK can't be had here): the SDK's
// door-opening throttle and its scan controller, as the proximity kinds of the app's listeners read them.
package app.panel;

public final class ComponentHolder {
    public Object bleAuthController;
    public Object syncController;
}
