package controls;

import android.animation.Animator;
import android.view.View;

/**
 * Shows and hides the player controls' overflow buttons with its animators, and hides the controls
 * after a timeout that each interaction starts again.
 */
public final class ControlsLayoutManager {
    public final View controls;
    public final Runnable hideAction;
    public final long showTimeoutMs;
    public final Animator overflowShowAnimator;
    public final Animator overflowHideAnimator;

    public ControlsLayoutManager(View controls, Runnable hideAction, long showTimeoutMs, Animator overflowShowAnimator, Animator overflowHideAnimator) {
        this.controls = controls;
        this.hideAction = hideAction;
        this.showTimeoutMs = showTimeoutMs;
        this.overflowShowAnimator = overflowShowAnimator;
        this.overflowHideAnimator = overflowHideAnimator;
    }

    public void resetHideCallbacks() {
        controls.removeCallbacks(hideAction);
        controls.postDelayed(hideAction, showTimeoutMs);
    }
}
