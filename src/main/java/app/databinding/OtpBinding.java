/*
 * Holds the OTP screen's views, which the constructor receives already inflated and stores as
 * given. getRoot returns the constraint root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** The views of the OTP screen (layout otp). */
public final class OtpBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button resendButton;
    public final EditText codeInput;
    public final ImageView iconView;
    /**
     * digit1 to digit4 are separate fields rather than an array, so code that fills them must
     * address each one by name.
     */
    public final TextView digit1;
    public final TextView digit2;
    public final TextView digit3;
    public final TextView digit4;
    public final TextView errorText;
    public final TextView phoneText;
    public final TextView hintText;
    public final TextView timerText;
    public final TextView subtitleText;

    /**
     * Thirteen views come in a fixed order, nine of them TextViews. Swapped arguments of the same
     * type still compile and only show up at run time.
     */
    public OtpBinding(ConstraintLayout root, Button resendButton, EditText codeInput, ImageView iconView, TextView digit1,
            TextView digit2, TextView digit3, TextView digit4, TextView errorText, TextView phoneText, TextView hintText,
            TextView timerText, TextView subtitleText) {
        this.root = root;
        this.resendButton = resendButton;
        this.codeInput = codeInput;
        this.iconView = iconView;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.errorText = errorText;
        this.phoneText = phoneText;
        this.hintText = hintText;
        this.timerText = timerText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
