/*
 * Runs when the QR link dialog closes and puts the keyboard away, undoing the SHOW_FORCED toggle
 * that QrDialogShowListener makes when the dialog appears.
 */
package app.auth.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import by.garrador.homeid.fragment.QrCameraFragment;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

public final class QrDialogDismissListener implements DialogInterface.OnDismissListener
{
    public final QrCameraFragment fragment;
    public final TextInputEditText input;

    public QrDialogDismissListener(final QrCameraFragment fragment, final TextInputEditText input)
    {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onDismiss(final DialogInterface dialog)
    {
        final Context context = fragment.getContext();
        // A null context means the fragment is no longer attached, and then the keyboard is left
        // as it is.
        if(context != null)
        {
            // Hide the keyboard again once the dialog is gone.
            final InputMethodManager imm = (InputMethodManager) ContextCompat.getSystemService(context, InputMethodManager.class);
            if(imm != null)
            {
                // A null input only skips the focus request; the keyboard toggle still runs.
                if(input != null) input.requestFocus();
                imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
            }
        }
    }
}
