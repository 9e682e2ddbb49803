/*
 * Wires up the QR link dialog once it is on screen: its positive button is handed to a
 * ClickListener bound to the fragment and input, and the keyboard is forced open on the input so a
 * link can be typed.
 */
package app.auth.ui;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import app.adapter.ClickListener;
import by.garrador.homeid.fragment.QrCameraFragment;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

public final class QrDialogShowListener implements DialogInterface.OnShowListener
{
    public final QrCameraFragment fragment;
    public final TextInputEditText input;

    public QrDialogShowListener(final QrCameraFragment fragment, final TextInputEditText input)
    {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onShow(final DialogInterface dialog)
    {
        AlertDialog alertDialog = fragment.dialog;
        View button = alertDialog != null ? alertDialog.getButton(DialogInterface.BUTTON_POSITIVE) : null;
        // This runs in onShow because AlertDialog has no button to return before the dialog is
        // shown; setting the listener directly also replaces the dialog's own click handling, so a
        // tap does not close the dialog by itself.
        if(button != null)
        {
            // Route the dialog's button to the fragment's own click handling.
            button.setOnClickListener(new ClickListener(fragment, 5, input));
        }

        // Focus + show keyboard for inputting the link manually.
        final InputMethodManager imm = (InputMethodManager) ContextCompat.getSystemService(fragment.requireContext(), InputMethodManager.class);
        if(imm != null)
        {
            if(input != null) input.requestFocus();
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
