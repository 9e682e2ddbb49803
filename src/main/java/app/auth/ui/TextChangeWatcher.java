/*
 * Reacts to text edits in several inputs, chosen by kind, with target holding what each kind
 * needs. Kinds 0 to 2 clear an error once the text has changed: on the phone input, or on the
 * link-code dialog of the camera or hint screen. Any other kind copies the text into a
 * SearchView's query.
 */
package app.auth.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import androidx.appcompat.widget.SearchView;

import app.databinding.LinkCodeDialogBinding;
import app.databinding.PhoneNumberBinding;
import by.garrador.homeid.fragment.QrCameraFragment;
import by.garrador.homeid.fragment.QrHintFragment;

import com.google.android.material.textfield.TextInputLayout;

public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    /**
     * Holds a PhoneNumberBinding for kind 0, a QrCameraFragment for 1, a QrHintFragment for 2 and
     * a SearchView otherwise. A mismatch fails at the cast when the watcher fires, except in kind
     * 0, where the error is caught and logged.
     */
    public final Object target;

    public TextChangeWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                SearchView searchView = (SearchView) this.target;
                // SearchView's own query watcher refreshes its buttons and tells the query
                // listener (the country filter) when the text differs from the last query. Text
                // that its field already holds is not set again, or a watcher on it would loop.
                if (!TextUtils.equals(s, searchView.getQuery())) {
                    // Passing false updates the query without submitting it.
                    searchView.setQuery(s, false);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No kind does anything before a change.
        switch (this.kind) {
            case 0:
            case 2:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        TextInputLayout hintInputLayout;
        TextInputLayout cameraInputLayout;
        switch (this.kind) {
            case 0:
                // Errors from clearing the phone error are logged under PhoneNumberFragment, not
                // thrown.
                try {
                    ((PhoneNumberBinding) this.target).phoneInputLayout.setError(null);
                    return;
                } catch (Exception e) {
                    Log.e("PhoneNumberFragment", e.toString());
                    return;
                }
            case 1:
                LinkCodeDialogBinding cameraDialogBinding = ((QrCameraFragment) this.target).dialogBinding;
                // The dialog binding or its input layout may be null, in which case nothing is
                // cleared.
                if (!(cameraDialogBinding == null || (cameraInputLayout = cameraDialogBinding.inputLayout) == null)) {
                    cameraInputLayout.setError(null);
                    return;
                }
                return;
            case 2:
                LinkCodeDialogBinding hintDialogBinding = ((QrHintFragment) this.target).dialogBinding;
                if (!(hintDialogBinding == null || (hintInputLayout = hintDialogBinding.inputLayout) == null)) {
                    hintInputLayout.setError(null);
                }
                return;
            default:
                return;
        }
    }
}
