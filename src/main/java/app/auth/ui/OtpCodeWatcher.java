/*
 * Watches the OTP input as the user types. It mirrors each character into a row of digit cells and
 * clears the error state. Once four characters are in, it submits a token request through the view
 * model, using the stored push token. Any exception raised along the way is logged, not thrown.
 */
package app.auth.ui;

import by.garrador.homeid.R;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;


import storage.AppState;
import app.databinding.OtpBinding;
import ui.Toaster;
import app.viewmodel.AuthViewModel;
import app.viewmodel.TokenSubmitAction;
import by.garrador.homeid.fragment.OtpFragment;
import by.garrador.homeid.model.AuthDto;
import by.garrador.homeid.model.request.TokenRequest;

public final class OtpCodeWatcher implements TextWatcher {
    public final AuthDto authDto;
    public final OtpBinding binding;
    public final OtpFragment fragment;

    public OtpCodeWatcher(OtpFragment fragment, OtpBinding binding, AuthDto authDto) {
        this.fragment = fragment;
        this.binding = binding;
        this.authDto = authDto;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String code = String.valueOf(s);
            int digitNumber = 0;
            // Cells are filled by position; for code "12" and four cells the result is "1", "2",
            // then two empty cells.
            TextView[] digitViews = this.fragment.digitViews;
            // Show each entered digit in its own cell, clear the rest
            for (TextView digitView : digitViews) {
                if (digitNumber < code.length()) {
                    digitView.setText(String.valueOf(code.charAt(digitNumber)));
                } else {
                    digitView.setText(null);
                }
                digitNumber++;
            }
            // Any edit hides the error and deselects all four indicators.
            this.binding.errorText.setVisibility(View.GONE);
            OtpBinding otpBinding = this.fragment.binding;
            if (otpBinding != null) {
                otpBinding.digit1.setSelected(false);
                otpBinding.digit2.setSelected(false);
                otpBinding.digit3.setSelected(false);
                otpBinding.digit4.setSelected(false);
            }
            // Submission happens only at exactly four characters; fewer keeps waiting, and more
            // than four sends nothing.
            if (code.length() == 4) {
                SharedPreferences prefs = AppState.prefs;
                String pushToken = prefs.getString("PUSH_TOKEN", null);
                // Without a push token no request is made; the user gets a toast and the code
                // stays in the field.
                if (pushToken == null) {
                    Toaster.show(this.fragment, R.string.error_no_push_token);
                    return;
                }
                AuthViewModel viewModel = this.fragment.getOtpViewModel();

                // The request pairs the phone number from the earlier OTP request with the entered
                // code, the push token and the fixed platform "ANDROID". It runs in the view
                // model's scope, so it is cancelled when the view model is cleared.
                TokenRequest request = new TokenRequest(this.authDto.getOtpRequest().getPhoneNumber(), code, pushToken, "ANDROID");
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TokenSubmitAction(request, viewModel, null));
            }
        } catch (Exception e) {
            // Errors are caught and logged under the tag OtpFragment rather than propagated out of
            // the text callback.
            Log.e("OtpFragment", e.toString());
        }
    }
}
