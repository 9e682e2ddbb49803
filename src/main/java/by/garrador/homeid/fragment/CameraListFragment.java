/*
 * Shows the cameras passed in through navigation arguments as a list and opens a camera screen
 * when a row is tapped. onBindingCreated wraps each Camera in a CameraItem for the adapter and
 * clears the static resumedOnce flag. The next onResume only sets that flag, and a later onResume
 * while it is still set pops this screen off the back stack. navigateToCameraActivity clears the
 * flag before it navigates.
 */
package by.garrador.homeid.fragment;

import app.adapter.MultiTypeAdapter;

import binding.CameraListBinding;

import camera.CameraItem;

import runtime.MethodReference;

import app.navigation.DeferredProvider;

import app.auth.ui.BindingFragment;
import app.auth.ui.CameraListFragmentArgs;
import app.auth.ui.FragmentClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import by.garrador.homeid.R;
import by.garrador.homeid.model.response.Camera;

import java.util.ArrayList;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.ui.ActionCameraListFragmentToCameraActivity;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;

public final class CameraListFragment extends BindingFragment<CameraListBinding> {
    /**
     * Static, so every instance of this fragment shares one value. It is false after
     * onBindingCreated and true after the first onResume, and a second onResume while it is true
     * pops the back stack.
     */
    public static boolean resumedOnce;

    /**
     * The adapter is given a reference naming navigateToCameraActivity(Camera), so tapping an item
     * reaches that method with that row's Camera.
     */
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(
            new MethodReference(1, this, CameraListFragment.class, "navigateToCameraActivity", "navigateToCameraActivity(Lby/garrador/homeid/model/response/Camera;)V", 0, 2));
    /**
     * The arguments are parsed lazily, on the first getValue call in onBindingCreated.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CameraListFragmentArgs.class), new DeferredProvider(1, this));

    @Override
    public final CameraListBinding createBinding() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent; the binding casts the root to ConstraintLayout.
        View view = inflater.inflate(R.layout.camera_list, null, false);
        // id always holds the view looked up last, so the exception names the one that is missing.
        // If the exit button is found but the recycler is not, id is R.id.recycler.
        int id = R.id.exit_button;
        ImageView exitButton = (ImageView) ViewBindings.findChildViewById(view, R.id.exit_button);
        if (exitButton != null) {
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
            if (recycler != null) {
                return new CameraListBinding((ConstraintLayout) view, exitButton, recycler);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindingCreated(CameraListBinding cameraListBinding) {
        FragmentClickListener clickListener = new FragmentClickListener(0, this);
        cameraListBinding.exitButton.setOnClickListener(clickListener);
        RecyclerView recyclerView = cameraListBinding.recycler;
        recyclerView.setAdapter(adapter);
        // An empty array gives an empty list, so the adapter shows no rows.
        Camera[] cameras = ((CameraListFragmentArgs) navArgs.getValue()).getCameras();
        // The capacity matches the array, so the loop never grows the list, and the items keep the
        // order of the argument.
        ArrayList items = new ArrayList(cameras.length);
        for (Camera camera : cameras) {
            items.add(new CameraItem(camera));
        }
        adapter.submitList(items);
        // Cleared here so that the first onResume after a fresh view only sets the flag and does
        // not leave the screen.
        resumedOnce = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume after the binding is created only sets the flag.
        if (resumedOnce) {
            // Reached on a resume while the flag is still set; this returns to the previous
            // destination.
            NavHostFragment.findNavController(this).popBackStack();
        } else {
            resumedOnce = true;
        }
    }

    /**
     * A row's tap: opens the camera screen. The flag is reset, so coming back from that screen
     * keeps the list; only a stop of the camera screen that it did not ask for sets it again.
     */
    public final void navigateToCameraActivity(Camera camera) {
        resumedOnce = false;
        NavHostFragment.findNavController(this).navigate(new ActionCameraListFragmentToCameraActivity(camera));
    }
}
