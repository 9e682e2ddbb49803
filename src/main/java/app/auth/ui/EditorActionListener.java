package app.auth.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import by.garrador.homeid.fragment.PhoneNumberFragment;
import by.garrador.homeid.fragment.QrHintFragment;

/**
 * Kind 0 requests an OTP on PhoneNumberFragment. Any other kind sends the QR hint link.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final BindingFragment fragment;

    public EditorActionListener(BindingFragment bindingFragment, int i) {
        this.kind = i;
        this.fragment = bindingFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // A key press runs the action on its down event alone, not again on its up.
        if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return i == 6;
        }
        switch (this.kind) {
            case 0:
                // The action runs for every editor action that gets here. The event is reported as
                // handled only for IME_ACTION_DONE (6).
                boolean handled = i == 6;
                ((PhoneNumberFragment) this.fragment).requestOtp();
                return handled;
            default:
                boolean handled2 = i == 6;
                QrHintFragment.sendLink((QrHintFragment) this.fragment);
                return handled2;
        }
    }
}
