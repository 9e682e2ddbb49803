package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** The app's alert dialog builder; create() and show() give an AppDialog. */
public final class DialogBuilder {
    private final MaterialAlertDialogBuilder builder;

    public DialogBuilder(Context context) {
        builder = new MaterialAlertDialogBuilder(context);
    }

    public DialogBuilder setTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public DialogBuilder setMessage(int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public AppDialog create() {
        return new AppDialog(builder.create());
    }

    public AppDialog show() {
        AppDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
