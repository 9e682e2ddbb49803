/*
 * Drawer listener for the main screen's binding. Only the closed event is overridden, so nothing
 * happens while the drawer is opening or being dragged.
 */
package ui.main.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import by.garrador.homeid.fragment.main.MainFragment;
import databinding.MainBinding;

/** Closing the drawer folds its homeowners-association area back. */
public final class DrawerHandler extends DrawerLayout.SimpleDrawerListener {
    public final MainBinding binding;
    public final MainFragment fragment;

    public DrawerHandler(MainBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // collapse is only called when the section is expanded, so a drawer closed with the
        // section already folded leaves it alone.
        if (binding.homeownersAssociationLayout.isExpanded()) {
            binding.homeownersAssociationLayout.collapse();
        }
    }
}
