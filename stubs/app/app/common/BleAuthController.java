// Stand-in for the Bluetooth proximity SDK's door-opening controller (the SDK can't be had here): its
// settings (SyncSettings, taken as each scan starts), the time each panel was last opened, and the
// notification channels of the SDK's background service.
package app.common;

import java.util.LinkedHashMap;

import notification.NotificationChannels;

public final class BleAuthController {
    public Object config;
    public Object state = new LinkedHashMap<Object, java.util.Date>();
    public final Object component = new NotificationChannels();
}
