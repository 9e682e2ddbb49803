package async;

import functions.ClickCallback;

/** Told which row (a camera or a menu entry) was tapped. */
public interface ItemClickHandler extends ClickCallback {
    void onItemClick(Object item);
}
