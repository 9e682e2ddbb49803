// Stand-in for the Bluetooth proximity SDK's scan controller (the SDK and the radio can't be had here):
// it only keeps whether the scan runs and how many scan rounds were asked for.
package app.controller;

public final class SyncController {
    public boolean running;
    public int syncs;

    public void start() {
        running = true;
    }

    public void sync() {
        syncs++;
    }
}
