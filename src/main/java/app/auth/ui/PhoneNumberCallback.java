/*
 * Handles two phone-screen results, chosen by kind. Kind 0 shows a status string. Any other kind
 * takes the AuthDto returned for a sent phone number, stores its next-try time and opens the OTP
 * screen.
 */
package app.auth.ui;

import android.content.SharedPreferences;
import android.widget.TextView;

import storage.AppState;
import app.databinding.PhoneNumberBinding;
import app.viewmodel.PhoneNumberViewModel;
import by.garrador.homeid.fragment.PhoneNumberFragment;
import by.garrador.homeid.model.AuthDto;

public final class PhoneNumberCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PhoneNumberFragment fragment;

    public PhoneNumberCallback(PhoneNumberFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                String status = (String) value;
                // A null binding or status view drops the update.
                PhoneNumberBinding phoneNumberBinding = this.fragment.binding;
                if (phoneNumberBinding != null) {
                    TextView statusText = phoneNumberBinding.statusText;
                    if (statusText != null) {
                        statusText.setText(status);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                AuthDto authDto = (AuthDto) value;
                PhoneNumberFragment phoneNumberFragment = this.fragment;
                if (authDto != null) {
                    // Saved under SEND_PHONE_AVAILABLE_AT, the key the OTP screen also writes
                    // after a resend.
                    long nextTryAt = authDto.getNextTryAt();
                    SharedPreferences sharedPreferences = AppState.prefs;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putLong("SEND_PHONE_AVAILABLE_AT", nextTryAt);
                    editor.apply();
                    PhoneNumberViewModel phoneViewModel = (PhoneNumberViewModel) phoneNumberFragment.viewModel.getValue();
                    // The send state is cleared before navigating, and the AuthDto travels to the
                    // OTP screen as its argument.
                    phoneViewModel.getSendState().setValue(null);
                    androidx.navigation.fragment.NavHostFragment.findNavController(phoneNumberFragment).navigate(new ActionPhoneNumberFragmentToOtpFragment(authDto));
                }
                // otpSent is cleared whether or not an AuthDto arrived; a null value skips only
                // the storing and the navigation.
                phoneNumberFragment.otpSent = false;
                return kotlin.Unit.INSTANCE;
        }
    }
}
