package app.auth.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import by.garrador.homeid.fragment.PhoneNumberFragment;
import by.garrador.homeid.fragment.QrHintFragment;

/**
 * Kind 0 requests an OTP on PhoneNumberFragment. Any other kind sends the QR hint link.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final BindingFragment fragment;

    public EditorActionListener(BindingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // A key press runs the action on its down event alone, not again on its up.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return actionId == EditorInfo.IME_ACTION_DONE;
        }
        switch (this.kind) {
            case 0: {
                // The action runs for every editor action that gets here. The event is reported as
                // handled only for IME_ACTION_DONE.
                boolean handled = actionId == EditorInfo.IME_ACTION_DONE;
                ((PhoneNumberFragment) this.fragment).requestOtp();
                return handled;
            }
            default: {
                boolean handled = actionId == EditorInfo.IME_ACTION_DONE;
                QrHintFragment.sendLink((QrHintFragment) this.fragment);
                return handled;
            }
        }
    }
}
