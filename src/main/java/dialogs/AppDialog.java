package dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** A shown or showable alert dialog of DialogBuilder. */
public final class AppDialog {
    public final AlertDialog dialog;

    public AppDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public View findViewById(int id) {
        return dialog.findViewById(id);
    }
}
