package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** The views of the camera list (layout camera_list): the exit button and the list of cameras. */
public final class CameraListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView exitButton;
    public final RecyclerView recycler;

    public CameraListBinding(ConstraintLayout root, ImageView exitButton, RecyclerView recycler) {
        this.root = root;
        this.exitButton = exitButton;
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
