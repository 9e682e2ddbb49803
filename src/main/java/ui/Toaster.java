package ui;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import android.view.ViewGroup;

public final class Toaster {
    private Toaster() {
    }

    /** The view with the given id below one of the root's children, or null (the root itself is not matched). */
    public static View findChildView(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** A short toast of a string resource, if the fragment is still attached. */
    public static void show(Fragment fragment, int textId) {
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.requireContext(), textId, Toast.LENGTH_SHORT).show();
        }
    }
}
