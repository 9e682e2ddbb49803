/*
 * Holds one slave row's binding and the callback that ClickListener kind 0 calls with the slave's
 * panel id and internal id.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemSlaveBinding;

import listeners.SlaveClickListener;


public final class SlaveViewHolder extends RecyclerView.ViewHolder {
    public final ItemSlaveBinding binding;
    public final SlaveClickListener onClick;

    public SlaveViewHolder(ItemSlaveBinding binding, SlaveClickListener onClick) {
        super(binding.root);
        this.binding = binding;
        this.onClick = onClick;
    }
}
