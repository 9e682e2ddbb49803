/*
 * Handles a dialog's cancel button by unchecking the Bluetooth authentication switch in the given
 * MainBinding, and for kinds 0 to 3 by also cancelling the dialog.
 */
package ui.main.listeners;

import android.content.DialogInterface;

import databinding.MainBinding;

/**
 * Listeners for Cancel dialogs.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainBinding binding;

    public CancelDialogListener(MainBinding binding, int kind){
        this.binding = binding;
        this.kind = kind;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kinds 0 to 3 run the same two steps: cancel the dialog, then uncheck bleAuth. Any other
        // kind only unchecks the switch and never calls cancel on the dialog.
        switch (kind) {
            case 0 -> {
                dialog.cancel();
                binding.bleAuth.setChecked(false);
                return;
            }
            case 1 -> {
                dialog.cancel();
                binding.bleAuth.setChecked(false);
                return;
            }
            case 2 -> {
                dialog.cancel();
                binding.bleAuth.setChecked(false);
                return;
            }
            case 3 -> {
                dialog.cancel();
                binding.bleAuth.setChecked(false);
                return;
            }
            default -> {
                binding.bleAuth.setChecked(false);
            }
        }
    }
}
