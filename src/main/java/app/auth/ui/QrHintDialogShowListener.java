/*
 * Runs once the QR hint link dialog is shown. It gives the positive button a QrHintActionListener
 * of kind 1, so a tap calls QrHintFragment.sendLink instead of the default handling that would
 * dismiss the dialog. It then focuses the input and forces the soft keyboard open.
 */
package app.auth.ui;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import by.garrador.homeid.fragment.QrHintFragment;


import androidx.core.content.ContextCompat;
import app.databinding.LinkCodeDialogBinding;

public final class QrHintDialogShowListener implements DialogInterface.OnShowListener {
    public final QrHintFragment fragment;


    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialog) {
        View positiveButton;
        // The button is looked up only after showing, when the dialog has built its buttons; if
        // the fragment holds no dialog, no listener is set.
        AlertDialog alertDialog = this.fragment.dialog;
        if (alertDialog != null) {
            positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        } else {
            positiveButton = null;
        }
        if (positiveButton != null) {
            positiveButton.setOnClickListener(new QrHintActionListener(this.fragment, 1));
        }
        QrHintFragment fragment = this.fragment;
        InputMethodManager inputMethodManager = (InputMethodManager) ContextCompat.getSystemService(fragment.requireContext(), InputMethodManager.class);
        if (inputMethodManager != null) {
            LinkCodeDialogBinding dialogBinding = this.fragment.dialogBinding;
            if (dialogBinding != null) {
                dialogBinding.input.requestFocus();
            }
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly; the dismiss
            // listener toggles it again when the dialog closes.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public QrHintDialogShowListener(QrHintFragment fragment) {
        this.fragment = fragment;
    }
}
