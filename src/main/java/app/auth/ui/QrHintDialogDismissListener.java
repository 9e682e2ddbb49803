/*
 * Runs when the QR hint screen's link-code dialog closes: it focuses the dialog's input if the
 * binding still exists, then toggles the soft keyboard so the keyboard that
 * QrHintDialogShowListener forced open can be closed.
 */
package app.auth.ui;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import by.garrador.homeid.fragment.QrHintFragment;

import com.google.android.material.textfield.TextInputEditText;

import androidx.core.content.ContextCompat;
import app.databinding.LinkCodeDialogBinding;

public final class QrHintDialogDismissListener implements DialogInterface.OnDismissListener {
    public final QrHintFragment fragment;


    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        QrHintFragment fragment = this.fragment;
        InputMethodManager inputMethodManager = (InputMethodManager) ContextCompat.getSystemService(fragment.requireContext(), InputMethodManager.class);
        if (inputMethodManager != null) {
            LinkCodeDialogBinding dialogBinding = this.fragment.dialogBinding;
            if (dialogBinding != null) {
                TextInputEditText input = dialogBinding.input;
                if (input != null) {
                    input.requestFocus();
                }
            }
            // toggleSoftInput flips the keyboard's current state, so the result depends on whether
            // it is open at this moment; nothing happens when the input method service is
            // unavailable.
            inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
    }

    public QrHintDialogDismissListener(QrHintFragment fragment) {
        this.fragment = fragment;
    }
}
