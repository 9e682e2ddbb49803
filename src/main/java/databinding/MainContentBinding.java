package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the main screen's content (layout main_content), filled in by MainFragment.createBinding. */
public final class MainContentBinding {
    public ConstraintLayout root;
    public View mainDoorCard;
    public View cameraButton;
    public View menuButton;
    public View cameraIcon;
    public View noCameraIcon;
    public View mainDoorIcon;
    public View slavesList;
    public View mainDoorTitle;
}
