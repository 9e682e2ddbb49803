/*
 * Holds the camera screen's three views, handed in by the caller. getRoot returns the FrameLayout
 * that contains them.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

/** The views of the camera screen (layout activity_camera): root, the loading progress, the player view. */
public final class ActivityCameraBinding implements ViewBinding {
    public final FrameLayout root;
    public final CircularProgressIndicator progress;
    public final StyledPlayerView playerView;

    /**
     * Progress and playerView share no type with root, so a wrong argument order does not compile.
     */
    public ActivityCameraBinding(FrameLayout root, CircularProgressIndicator progress, StyledPlayerView playerView) {
        this.root = root;
        this.progress = progress;
        this.playerView = playerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
