package camera;

import androidx.recyclerview.widget.RecyclerView;

import async.ItemClickHandler;
import camerabinding.ItemCameraBinding;

/** A camera row; onClick is told the camera of a tapped row. */
public final class CameraViewHolder extends RecyclerView.ViewHolder {
    public final ItemCameraBinding binding;
    public final ItemClickHandler onClick;

    public CameraViewHolder(ItemCameraBinding binding, ItemClickHandler onClick) {
        super(binding.root);
        this.binding = binding;
        this.onClick = onClick;
    }
}
