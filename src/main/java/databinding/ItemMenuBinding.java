package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/** The views of a menu row (a door under a camera): root card, icon, title. */
public final class ItemMenuBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ImageView icon;
    public final TextView title;

    public ItemMenuBinding(MaterialCardView root, ImageView icon, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
