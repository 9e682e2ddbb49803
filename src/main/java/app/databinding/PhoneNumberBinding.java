/*
 * Inflates the phone number screen without a parent. The private constructor finds its input,
 * status, resend and timer views by id once, so inflate is the only way to build one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import by.garrador.homeid.R;
import androidx.viewbinding.ViewBinding;

/** The views of the phone number screen (layout phone_number). */
public final class PhoneNumberBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextInputLayout phoneInputLayout;
    public final TextInputEditText phoneInput;
    public final TextView statusText;
    public final Button resendButton;
    public final TextView timerText;

    private PhoneNumberBinding(LinearLayout root) {
        this.root = root;
        // Each lookup returns null if the layout has no such id, and nothing here checks for that.
        this.phoneInputLayout = root.findViewById(R.id.phone_input_layout);
        this.phoneInput = root.findViewById(R.id.phone_input);
        this.statusText = root.findViewById(R.id.status_text);
        this.resendButton = root.findViewById(R.id.resend_button);
        this.timerText = root.findViewById(R.id.timer_text);
    }

    public static PhoneNumberBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root gets no layout params from a container.
        // The cast throws if the layout's root is not a LinearLayout.
        return new PhoneNumberBinding((LinearLayout) inflater.inflate(R.layout.phone_number, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
