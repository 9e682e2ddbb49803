package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/** The views of a door row of the main screen (layout item_slave): root, card, icon, title. */
public final class ItemSlaveBinding implements ViewBinding {
    public final LinearLayout first;
    public final MaterialCardView second;
    public final ImageView third;
    public final TextView fourth;

    public ItemSlaveBinding(LinearLayout root, MaterialCardView card, ImageView icon, TextView title) {
        this.first = root;
        this.second = card;
        this.third = icon;
        this.fourth = title;
    }

    @Override
    public View getRoot() {
        return first;
    }
}
