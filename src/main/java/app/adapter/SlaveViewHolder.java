package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemSlaveBinding;

import listeners.SlaveClickListener;


/**
 * The root view is the binding's first element. The adapter reads the card, icon and title from
 * second, third and fourth.
 */
public final class SlaveViewHolder extends RecyclerView.ViewHolder {
    public final ItemSlaveBinding binding;
    public final SlaveClickListener onClick;

    public SlaveViewHolder(ItemSlaveBinding audioController, SlaveClickListener onClickListener) {
        super((LinearLayout) audioController.root);
        this.binding = audioController;
        this.onClick = onClickListener;
    }
}
