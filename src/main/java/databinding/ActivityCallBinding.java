/*
 * Holds the call screen's views, one final field per view, each handed in through the constructor
 * rather than looked up here. getRoot gives the outer ConstraintLayout, as ViewBinding requires.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.webrtc.SurfaceViewRenderer;

import androidx.viewbinding.ViewBinding;

/** The views of the call screen (layout activity_call); its root is the snackbars' anchor. */
public final class ActivityCallBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton buttonAnswer;
    public final ImageButton buttonSpeaker;
    public final ImageButton buttonDecline;
    public final ImageView imageViewLogo;
    public final TextView labelView;
    public final ProgressBar progress;
    public final TextView captionView;
    public final ConstraintLayout snackbarAnchor;
    public final TextView textViewCallTitle;
    public final TextView textViewIncomingCall;
    public final TextView durationText;
    /**
     * A WebRTC renderer view: the call's video frames are drawn into this surface.
     */
    public final SurfaceViewRenderer videoSurface;
    public final ImageButton zoomButton;

    /**
     * Each argument is stored as given, with no lookup or null check. The caller must pass this
     * layout's views in this exact order. Two ConstraintLayouts, four TextViews and four
     * ImageButtons share types, so swapped arguments still compile but bind the wrong views.
     */
    public ActivityCallBinding(ConstraintLayout root, ImageButton buttonAnswer, ImageButton buttonSpeaker, ImageButton buttonDecline,
            ImageView imageViewLogo, TextView labelView, ProgressBar progress, TextView captionView, ConstraintLayout snackbarAnchor,
            TextView textViewCallTitle, TextView textViewIncomingCall, TextView durationText, SurfaceViewRenderer videoSurface,
            ImageButton zoomButton) {
        this.root = root;
        this.buttonAnswer = buttonAnswer;
        this.buttonSpeaker = buttonSpeaker;
        this.buttonDecline = buttonDecline;
        this.imageViewLogo = imageViewLogo;
        this.labelView = labelView;
        this.progress = progress;
        this.captionView = captionView;
        this.snackbarAnchor = snackbarAnchor;
        this.textViewCallTitle = textViewCallTitle;
        this.textViewIncomingCall = textViewIncomingCall;
        this.durationText = durationText;
        this.videoSurface = videoSurface;
        this.zoomButton = zoomButton;
    }

    /**
     * Returns root, not snackbarAnchor, although both are ConstraintLayouts.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
