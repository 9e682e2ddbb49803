package app.adapter;

import android.widget.LinearLayout;

import audio.AudioController;

import listeners.SlaveClickListener;

import recycler.RecyclerViewHolder;

/**
 * The root view is the binding's first element. The adapter reads the card, icon and title from
 * second, third and fourth.
 */
public final class SlaveViewHolder extends RecyclerViewHolder {
    public final AudioController binding;
    public final SlaveClickListener onClick;

    public SlaveViewHolder(AudioController audioController, SlaveClickListener onClickListener) {
        super((LinearLayout) audioController.first);
        this.binding = audioController;
        this.onClick = onClickListener;
    }
}
