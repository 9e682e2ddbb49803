// Stand-in for the Bluetooth proximity SDK's door-opening throttle (the SDK can't be had here): its
// settings and the time each panel was last opened.
package app.common;

import java.util.LinkedHashMap;

public final class BleAuthController {
    public Object config;
    public Object state = new LinkedHashMap<Object, java.util.Date>();
}
