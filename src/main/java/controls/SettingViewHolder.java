package controls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the player controls' settings list. */
public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public final PlayerControls controls;

    public SettingViewHolder(View itemView, PlayerControls controls) {
        super(itemView);
        this.controls = controls;
    }
}
