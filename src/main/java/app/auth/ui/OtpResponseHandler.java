package app.auth.ui;

import by.garrador.homeid.R;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import storage.AppState;

import by.garrador.homeid.fragment.OtpFragment;
import by.garrador.homeid.model.response.TokenResponse;

import androidx.navigation.fragment.NavHostFragment;

import app.databinding.OtpBinding;
import api.ResultCode;
import androidx.core.content.ContextCompat;
import ui.Toaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks for the OTP screen: kind 0 stores the login result and navigates, while kind 1 and the
 * default kind show errors for a ResultCode.
 */
public final class OtpResponseHandler implements Function1 {
    public final int kind;
    public final OtpBinding binding;
    public final OtpFragment fragment;

    public OtpResponseHandler(OtpBinding binding, OtpFragment otpFragment, int i) {
        this.kind = i;
        this.binding = binding;
        this.fragment = otpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                TokenResponse response = (TokenResponse) obj;
                // Cancelled first so the countdown's callbacks stop before the screen navigates
                // away.
                CountDownTimer countDownTimer = this.fragment.timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                String token = response.getToken();
                // A null token throws here, before anything is written.
                Intrinsics.checkNotNullParameter(token, "token");
                SharedPreferences sharedPreferences = AppState.prefs;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Each value uses its own edit and apply. A single editor would write all three
                // together.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("TOKEN", token);
                editor.apply();
                String token2 = response.getCentrifugoToken();
                // A null Centrifugo token throws after TOKEN is already saved, leaving only part
                // of the login in prefs.
                Intrinsics.checkNotNullParameter(token2, "token");
                SharedPreferences sharedPreferences2 = AppState.prefs;
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                editor2.putString("CENTRIFUGO_TOKEN", token2);
                editor2.apply();
                long userId = response.getUserId();
                SharedPreferences sharedPreferences3 = AppState.prefs;
                if (sharedPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor3 = sharedPreferences3.edit();
                editor3.putLong("USER_ID", userId);
                editor3.apply();
                View view = this.binding.codeInput;
                InputMethodManager inputMethodManager = (InputMethodManager) ContextCompat.getSystemService(this.fragment.requireContext(), InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Reads the response again, so the next screen gets the same userId and token that
                // were just saved.
                NavHostFragment.findNavController(this.fragment).navigate(new ActionOtpFragmentToQrHintFragment(response.getUserId(), response.getToken()));
                return Unit.INSTANCE;

            case 1:
                int i = ((ResultCode) obj).code;
                TextView textView = this.binding.errorText;
                if (i != -2) {
                    // Here 400 and 406 share one message. In the default kind, only 406 gets its
                    // own text.
                    if (i == 400 || i == 406) {
                        textView.setText(this.fragment.getString(R.string.error_wrong_code));
                    } else {
                        textView.setText(this.fragment.getString(R.string.error_generic));
                    }
                } else {
                    Toaster.show(this.fragment, R.string.error_no_connection);
                }
                // Made visible for every code, including -2, where the text is left unchanged and
                // a toast shows instead.
                textView.setVisibility(0);
                OtpBinding otpBinding = (OtpBinding) this.fragment.binding;
                // All four digit boxes are marked selected together. This is skipped if the view
                // is already gone.
                if (otpBinding != null) {
                    otpBinding.digit1.setSelected(true);
                    otpBinding.digit2.setSelected(true);
                    otpBinding.digit3.setSelected(true);
                    otpBinding.digit4.setSelected(true);
                }
                return Unit.INSTANCE;

            default:
                int i2 = ((ResultCode) obj).code;
                // Unlike kind 1, errorText visibility and the digit boxes are left untouched here.
                if (i2 != -2) {
                    if (i2 != 406) {
                        this.binding.errorText.setText(this.fragment.requireContext().getString(R.string.error_generic));
                    } else {
                        this.binding.errorText.setText(this.fragment.requireContext().getString(R.string.error_too_many_attempts));
                    }
                } else {
                    Toaster.show(this.fragment, R.string.error_no_connection);
                }
                return Unit.INSTANCE;

        }
    }

    /**
     * This constructor always builds the kind 0 success handler.
     */
    public OtpResponseHandler(OtpFragment otpFragment, OtpBinding binding) {
        this.kind = 0;
        this.fragment = otpFragment;
        this.binding = binding;
    }
}
