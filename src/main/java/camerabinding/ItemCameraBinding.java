/*
 * Holds the views of one camera row exactly as the caller passes them in. getRoot returns the
 * ConstraintLayout, which CameraViewHolder hands to RecyclerView.ViewHolder as the row's item
 * view.
 */
package camerabinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

/** The views of a camera row: the progress while the preview starts, two icons and two texts (the title first). */
public final class ItemCameraBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CircularProgressIndicator progress;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView titleView;
    public final TextView secondText;

    /**
     * The arguments come in field order: progress, the two icons, then the title and the second
     * text.
     */
    public ItemCameraBinding(ConstraintLayout root, CircularProgressIndicator progress, ImageView firstIcon,
                             ImageView secondIcon, TextView titleView, TextView secondText) {
        this.root = root;
        this.progress = progress;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleView = titleView;
        this.secondText = secondText;
    }

    /**
     * This is the same view that CameraViewHolder passes to super as the row.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
