package listeners;

import functions.ClickCallback;

/** Told which door of the main screen's list was tapped. */
public interface SlaveClickListener extends ClickCallback {
    void onSlaveClick(long panelId, String internalId);
}
