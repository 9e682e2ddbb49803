/*
 * Kotlin callback for results on the one-time-code screen, where kind chooses the result type.
 * Kind 0 receives a TokenResponse: it stops the fragment's countdown timer, saves both tokens and
 * the user id in AppState.prefs, hides the keyboard and navigates to the QR hint screen with the
 * user id and token. Kind 1 and any other kind receive a ResultCode and turn its code into a toast
 * or an error message. Each call returns Unit.INSTANCE.
 */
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

public final class OtpResponseHandler implements Function1 {
    /**
     * 0 handles success; 1 and any other value handle a failure code, and the two differ in their
     * messages and in what else they change.
     */
    public final int kind;
    public final OtpBinding binding;
    public final OtpFragment fragment;

    public OtpResponseHandler(OtpBinding binding, OtpFragment fragment, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0:
                TokenResponse response = (TokenResponse) result;
                CountDownTimer countDownTimer = this.fragment.timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                String token = response.getToken();
                // A null token throws here before anything is written; a null second token throws
                // further down, after TOKEN has already been saved.
                Intrinsics.checkNotNullParameter(token, "token");
                SharedPreferences sharedPreferences = AppState.prefs;
                // prefs must be set up before this runs, or the call throws; the throw null after
                // it is never reached. The same check is repeated before each key.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("TOKEN", token);
                // Each key gets its own editor and apply, which writes in the background; the
                // values can be read from prefs at once.
                editor.apply();
                String centrifugoToken = response.getCentrifugoToken();
                Intrinsics.checkNotNullParameter(centrifugoToken, "token");
                sharedPreferences = AppState.prefs;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                editor = sharedPreferences.edit();
                editor.putString("CENTRIFUGO_TOKEN", centrifugoToken);
                editor.apply();
                long userId = response.getUserId();
                sharedPreferences = AppState.prefs;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                editor = sharedPreferences.edit();
                editor.putLong("USER_ID", userId);
                editor.apply();
                View view = this.binding.codeInput;
                // The keyboard is hidden through the code input's window token; if the service is
                // missing this step is skipped and navigation still happens.
                InputMethodManager inputMethodManager = (InputMethodManager) ContextCompat.getSystemService(this.fragment.requireContext(), InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The action carries userId and token, the two values QrHintFragmentArgs also
                // holds.
                NavHostFragment.findNavController(this.fragment).navigate(new ActionOtpFragmentToQrHintFragment(response.getUserId(), response.getToken()));
                return Unit.INSTANCE;

            case 1: {
                int code = ((ResultCode) result).code;
                TextView errorText = this.binding.errorText;
                // Code -2 shows the no-connection toast and leaves the error text as it was. 400
                // and 406 both mean a wrong code here, and anything else gets the generic message;
                // for example 406 shows the wrong-code text, whereas the default kind reports it
                // as too many attempts.
                if (code != -2) {
                    if (code == 400 || code == 406) {
                        errorText.setText(this.fragment.getString(R.string.error_wrong_code));
                    } else {
                        errorText.setText(this.fragment.getString(R.string.error_generic));
                    }
                } else {
                    Toaster.show(this.fragment, R.string.error_no_connection);
                }
                // Made visible in every branch, -2 included.
                errorText.setVisibility(View.VISIBLE);
                // Uses the fragment's current binding rather than the one given to the
                // constructor, and skips the four digit views when that binding has been cleared.
                OtpBinding otpBinding = this.fragment.binding;
                if (otpBinding != null) {
                    otpBinding.digit1.setSelected(true);
                    otpBinding.digit2.setSelected(true);
                    otpBinding.digit3.setSelected(true);
                    otpBinding.digit4.setSelected(true);
                }
                return Unit.INSTANCE;
            }

            default: {
                // Same -2 toast as kind 1, but here 406 means too many attempts and 400 falls to
                // the generic text; errorText visibility is not changed.
                int code = ((ResultCode) result).code;
                if (code != -2) {
                    if (code != 406) {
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
    }

    /**
     * Always builds a kind 0 handler.
     */
    public OtpResponseHandler(OtpFragment fragment, OtpBinding binding) {
        this.kind = 0;
        this.fragment = fragment;
        this.binding = binding;
    }
}
