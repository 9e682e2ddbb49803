package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/** The views of a door row of the main screen (layout item_slave): root, card, icon, title. */
public final class ItemSlaveBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView title;

    public ItemSlaveBinding(LinearLayout root, MaterialCardView card, ImageView icon, TextView title) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
