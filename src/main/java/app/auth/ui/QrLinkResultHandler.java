/*
 * Handles the outcome of a link request for the QR camera screen, with the kind given at
 * construction picking the branch on every call. On success the open dialog is dismissed, the
 * returned panel id is saved to the shared preferences under PANEL_ID and the app navigates to the
 * main screen; on failure the error code becomes a message on the dialog's input field, or a toast
 * for code -2. The result is cast to LinkResponse or ResultCode by kind alone, so a mismatched
 * pair fails with a ClassCastException.
 */
package app.auth.ui;

import by.garrador.homeid.R;

import androidx.appcompat.app.AlertDialog;
import api.ResultCode;
import storage.AppState;
import app.databinding.LinkCodeDialogBinding;
import ui.Toaster;

import android.content.SharedPreferences;

import by.garrador.homeid.fragment.QrCameraFragment;
import by.garrador.homeid.model.response.LinkResponse;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QrLinkResultHandler implements Function1
{
    public final int kind;
    public final QrCameraFragment fragment;

    public QrLinkResultHandler(final QrCameraFragment fragment, final int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    // kind 0 handles a successful link response, any other kind an error result.
    @Override
    public final Object invoke(final Object result)
    {
        switch(kind)
        {
            case 0:
            {
                LinkResponse response = (LinkResponse) result;
                final QrCameraFragment fragment = this.fragment;
                final AlertDialog dialog = fragment.dialog;
                if(dialog != null)
                {
                    dialog.dismiss();
                }

                final long panelId = response.getPanelId();
                final SharedPreferences prefs = AppState.prefs;
                // Preferences that were never set up raise an UninitializedPropertyAccessException
                // here, after the dialog has already been dismissed.
                if(prefs == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("PANEL_ID", panelId);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the main screen reached next can already read the new panel id.
                editor.apply();

                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_qrCameraFragment_to_mainFragment, null);
                break;
            }

            default:
            {
                ResultCode error = (ResultCode) result;
                QrCameraFragment fragment = this.fragment;
                final LinkCodeDialogBinding binding = fragment.dialogBinding;
                // Without a dialog binding the field messages are skipped silently, while code -2
                // still shows its toast.
                final TextInputLayout inputLayout = binding != null ? binding.inputLayout : null;

                final int code = error.code;
                // Codes map as -2 to the no-connection toast, 400 to the wrong-code message, 406
                // to the too-many-attempts message and every other code to the generic error; for
                // example 500 passes all three checks and gets error_generic.
                if(code != -2)
                {
                    if(code != 400)
                    {
                        if(code != 406)
                        {
                            if(inputLayout != null)
                            {
                                String msg = fragment.requireContext().getString(R.string.error_generic);
                                inputLayout.setError(msg);
                            }
                        }
                        else if(inputLayout != null)
                        {
                            String msg = fragment.requireContext().getString(R.string.error_too_many_attempts);
                            inputLayout.setError(msg);
                        }
                    }
                    else if(inputLayout != null)
                    {
                        String msg = fragment.requireContext().getString(R.string.error_wrong_code);
                        inputLayout.setError(msg);
                    }
                }
                else
                {
                    Toaster.show(fragment, R.string.error_no_connection);
                }

                break;
            }
        }
        return Unit.INSTANCE;
    }
}
