// Stand-in for the Bluetooth proximity SDK's scan result (the SDK can't be had here): a panel in range
// and its signal level.
package app.panel;

public final class PanelItem {
    public final Object id;
    public final int level;

    public PanelItem(Object id, int level) {
        this.id = id;
        this.level = level;
    }
}
