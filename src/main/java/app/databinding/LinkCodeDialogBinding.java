/*
 * Inflates the dialog for typing the link code by hand. The private constructor looks up its text
 * field and the layout around it by id, once, so inflate is the only way to make one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import by.garrador.homeid.R;
import androidx.viewbinding.ViewBinding;

/** The views of the dialog in which the address link code is typed by hand (layout link_code_dialog). */
public final class LinkCodeDialogBinding implements ViewBinding {
    public final FrameLayout container;
    public final TextInputLayout inputLayout;
    public final TextInputEditText input;

    private LinkCodeDialogBinding(FrameLayout container) {
        this.container = container;
        // findViewById returns null when the layout lacks the id, so these fields end up null
        // rather than failing here.
        this.inputLayout = container.findViewById(R.id.input_layout);
        this.input = container.findViewById(R.id.input);
    }

    public static LinkCodeDialogBinding inflate(LayoutInflater inflater) {
        return new LinkCodeDialogBinding((FrameLayout) inflater.inflate(R.layout.link_code_dialog, null, false));
    }

    @Override
    public View getRoot() {
        return container;
    }
}
