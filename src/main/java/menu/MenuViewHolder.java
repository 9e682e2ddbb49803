/*
 * Holds one menu row's binding and the shared click handler, so the adapter can reach both.
 */
package menu;

import androidx.recyclerview.widget.RecyclerView;

import async.ItemClickHandler;
import databinding.ItemMenuBinding;

/** A menu row; onClick is told the tapped entry. */
public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final ItemMenuBinding binding;
    public final ItemClickHandler onClick;

    public MenuViewHolder(ItemMenuBinding binding, ItemClickHandler onClick) {
        // The item view is the binding's root card.
        super(binding.root);
        this.binding = binding;
        this.onClick = onClick;
    }
}
