package ui;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

public final class Toaster {
    private Toaster() {
    }

    /** A short toast of a string resource, if the fragment is still attached. */
    public static void show(Fragment fragment, int textId) {
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.requireContext(), textId, Toast.LENGTH_SHORT).show();
        }
    }
}
