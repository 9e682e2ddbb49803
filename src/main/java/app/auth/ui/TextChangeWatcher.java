package app.auth.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import androidx.appcompat.widget.SearchView;

import app.common.BleAuthController;
import app.databinding.PhoneNumberBinding;
import app.library.MultiRoleAdapter;
import app.sync.CountryPickerFragment;
import app.sync.FilterCountriesJob;
import by.garrador.homeid.fragment.QrCameraFragment;
import by.garrador.homeid.fragment.QrHintFragment;

import com.google.android.material.textfield.TextInputLayout;

import p.c1_2;

/**
 * Kinds 0–2 clear an input error once text changes. Any other kind mirrors query changes of a
 * SearchView into the country filter.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public TextChangeWatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                SearchView searchView = (SearchView) this.target;
                // The new query is stored and the view state is refreshed before the listener
                // runs.
                searchView.j0 = searchView.y.getText();
                boolean empty = TextUtils.isEmpty(searchView.j0);
                searchView.x(!empty);
                int visibility = 8;
                if (searchView.h0 && !searchView.a0 && empty) {
                    searchView.D.setVisibility(8);
                    visibility = 0;
                }
                searchView.F.setVisibility(visibility);
                searchView.t();
                searchView.w();
                // Filtering runs only when a listener is set and the text differs from the value
                // saved at the end of the previous call. That is why i0 is updated only after this
                // check.
                if (!(searchView.T_3 == null || TextUtils.equals(charSequence, searchView.i0))) {
                    c1_2 searchTextListener = searchView.T_3;
                    String obj = charSequence.toString();
                    CountryPickerFragment countryPickerFragment = (CountryPickerFragment) ((MultiRoleAdapter) searchTextListener).value;
                    // Each qualifying change launches a new filter job in the picker's scope.
                    F5.x_2.k(countryPickerFragment.scope, null, null, new FilterCountriesJob(obj, countryPickerFragment, null), 3);
                }
                searchView.i0 = charSequence.toString();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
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
                // Any exception is logged rather than rethrown out of the text callback.
                try {
                    ((PhoneNumberBinding) this.target).phoneInputLayout.setError(null);
                    return;
                } catch (Exception e) {
                    Log.e("PhoneNumberFragment", e.toString());
                    return;
                }
            case 1:
                BleAuthController bleAuthController = ((QrCameraFragment) this.target).binding2;
                // Once the dialog or view binding is gone, or its layout is null, nothing is
                // cleared.
                if (!(bleAuthController == null || (cameraInputLayout = (TextInputLayout) bleAuthController.state) == null)) {
                    cameraInputLayout.setError(null);
                    return;
                }
                return;
            case 2:
                BleAuthController bleAuthController2 = ((QrHintFragment) this.target).dialogBinding;
                if (!(bleAuthController2 == null || (hintInputLayout = (TextInputLayout) bleAuthController2.state) == null)) {
                    hintInputLayout.setError(null);
                }
                return;
            default:
                return;
        }
    }
}
