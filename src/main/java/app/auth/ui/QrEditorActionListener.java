package app.auth.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import by.garrador.homeid.fragment.QrCameraFragment;

import com.google.android.material.textfield.TextInputEditText;

public final class QrEditorActionListener implements TextView.OnEditorActionListener
{
    public final QrCameraFragment fragment;
    public final TextInputEditText input;

    public QrEditorActionListener(final QrCameraFragment fragment, final TextInputEditText input)
    {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event)
    {
        // The link is submitted for every editor action and for a key's down event alone, not again
        // for its up, but only IME_ACTION_DONE is reported as handled; other actions still get
        // their default behavior.
        boolean result = actionId == EditorInfo.IME_ACTION_DONE;
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            QrCameraFragment.submitLink(fragment, input);
        }
        return result;
    }
}
