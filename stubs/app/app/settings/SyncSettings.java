// Stand-in for the Bluetooth proximity SDK's settings (the SDK can't be had here): the signal level a
// panel must pass and the least time between two openings of one panel.
package app.settings;

public final class SyncSettings {
    public final int cutoff;
    public final long minIntervalMillis;

    public SyncSettings(int cutoff, long minIntervalMillis) {
        this.cutoff = cutoff;
        this.minIntervalMillis = minIntervalMillis;
    }
}
