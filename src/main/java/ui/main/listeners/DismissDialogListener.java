/*
 * Click listener for dialog buttons: any click dismisses the dialog it came from, and neither the
 * button index nor the stored kind changes that.
 */
package ui.main.listeners;

import android.content.DialogInterface;

/** A button that only closes its dialog. */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
