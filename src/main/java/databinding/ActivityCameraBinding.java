package databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

/** The views of the camera screen (layout activity_camera): root, the loading spinner, the player view. */
public final class ActivityCameraBinding implements ViewBinding {
    public final FrameLayout root;
    public final CircularProgressIndicator firstChild;
    public final StyledPlayerView secondChild;

    public ActivityCameraBinding(FrameLayout root, CircularProgressIndicator spinner, StyledPlayerView playerView) {
        this.root = root;
        this.firstChild = spinner;
        this.secondChild = playerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
