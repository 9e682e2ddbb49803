/*
 * Kotlin callback for the answer to a link request made by QrHintFragment. Kind 0 receives a
 * LinkResponse: it closes the dialog, saves the panel id under PANEL_ID in AppState.prefs and
 * navigates to the main screen. Any other kind receives a ResultCode and shows either a
 * no-connection toast or an error on the dialog's input layout, leaving the dialog open for
 * another try.
 */
package app.auth.ui;

import by.garrador.homeid.R;

import android.content.SharedPreferences;

import api.ResultCode;

import androidx.appcompat.app.AlertDialog;

import storage.AppState;

import by.garrador.homeid.fragment.QrHintFragment;
import by.garrador.homeid.model.response.LinkResponse;

import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.LinkCodeDialogBinding;
import ui.Toaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QrHintResponseHandler implements Function1 {
    /**
     * 0 handles a successful LinkResponse; any other value handles a failure ResultCode.
     */
    public final int kind;
    public final QrHintFragment fragment;


    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0:
                LinkResponse response = (LinkResponse) result;
                AlertDialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                long panelId = response.getPanelId();
                SharedPreferences sharedPreferences = AppState.prefs;
                // prefs must be set up before this runs, or the call throws; the throw null is
                // never reached.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("PANEL_ID", panelId);
                editor.apply();
                // Navigation follows the apply, whose value is already visible in memory while the
                // disk write is still pending.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_qrHintFragment_to_mainFragment, null);
                return Unit.INSTANCE;
            default:
                int code = ((ResultCode) result).code;
                // -2 shows a toast. Otherwise 400 means a wrong code, 406 too many attempts and
                // anything else the generic error; for example 500 sets the generic message under
                // the input.
                if (code != -2) {
                    TextInputLayout textInputLayout = null;
                    if (code != 400) {
                        if (code != 406) {
                            // If the dialog binding has been cleared, the layout stays null and
                            // the message is dropped.
                            LinkCodeDialogBinding dialogBinding = fragment.dialogBinding;
                            if (dialogBinding != null) {
                                textInputLayout = dialogBinding.inputLayout;
                            }
                            if (textInputLayout != null) {
                                textInputLayout.setError(fragment.requireContext().getString(R.string.error_generic));
                            }
                        } else {
                            LinkCodeDialogBinding dialogBinding = fragment.dialogBinding;
                            if (dialogBinding != null) {
                                textInputLayout = dialogBinding.inputLayout;
                            }
                            if (textInputLayout != null) {
                                textInputLayout.setError(fragment.requireContext().getString(R.string.error_too_many_attempts));
                            }
                        }
                    } else {
                        LinkCodeDialogBinding dialogBinding = fragment.dialogBinding;
                        if (dialogBinding != null) {
                            textInputLayout = dialogBinding.inputLayout;
                        }
                        if (textInputLayout != null) {
                            textInputLayout.setError(fragment.requireContext().getString(R.string.error_wrong_code));
                        }
                    }
                } else {
                    Toaster.show(fragment, R.string.error_no_connection);
                }
                return Unit.INSTANCE;
        }
    }

    public QrHintResponseHandler(QrHintFragment fragment, int kind) {
        this.kind = kind;

        this.fragment = fragment;
    }
}
