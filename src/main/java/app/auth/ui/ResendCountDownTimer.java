/*
 * Counts down, once per second, to when a resend is allowed, for either the OTP screen (kind 0) or
 * the phone screen (any other kind). Each tick writes the remaining time into that screen's timer
 * text. At the end the timer text is hidden and the resend button enabled.
 */
package app.auth.ui;

import by.garrador.homeid.R;

import android.os.CountDownTimer;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import app.databinding.OtpBinding;
import app.databinding.PhoneNumberBinding;
import by.garrador.homeid.fragment.OtpFragment;
import by.garrador.homeid.fragment.PhoneNumberFragment;

public final class ResendCountDownTimer extends CountDownTimer {
    public final int kind;
    public final BindingFragment fragment;

    public ResendCountDownTimer(BindingFragment fragment, long millisInFuture, int kind) {
        // Ticks every 1000 ms; millisInFuture is the length of the wait, so a caller passes the
        // time left, not an absolute time.
        super(millisInFuture, 1000L);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (this.kind) {
            case 0: {
                String template = ((OtpFragment) this.fragment).getString(R.string.otp_resend_in);
                // Remaining time is shown in whole seconds, truncated: 65000 ms becomes 65 s and
                // prints as 01:05, while 64990 ms prints as 01:04. On the OTP screen it follows
                // the template, in bold blue via HTML.
                String fullText = template + " <font color='#1543E7'><b>" + DateUtils.formatElapsedTime(millisUntilFinished / 1000) + "</b></font>";
                OtpBinding otpBinding = ((OtpFragment) this.fragment).binding;
                if (otpBinding != null) {
                    TextView timerText = otpBinding.timerText;
                    if (timerText != null) {
                        timerText.setText(Html.fromHtml(fullText));
                    }
                    return;
                }
                return;
            }
            default: {
                // The phone screen shows the bare time, without template or styling.
                PhoneNumberBinding phoneNumberBinding = ((PhoneNumberFragment) this.fragment).binding;
                if (phoneNumberBinding != null) {
                    TextView timerText = phoneNumberBinding.timerText;
                    if (timerText != null) {
                        timerText.setText(DateUtils.formatElapsedTime(millisUntilFinished / 1000));
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onFinish() {
        switch (this.kind) {
            case 0: {
                OtpBinding otpBinding = ((OtpFragment) this.fragment).binding;
                if (otpBinding != null) {
                    // Hidden as INVISIBLE rather than GONE, so the timer keeps its space in the
                    // layout.
                    View timerText = otpBinding.timerText;
                    if (timerText != null) {
                        timerText.setVisibility(View.INVISIBLE);
                    }
                }
                if (otpBinding != null) {
                    // Each step checks the binding and the view for null; with no binding the
                    // screen is left as it was.
                    View resendButton = otpBinding.resendButton;
                    if (resendButton != null) {
                        resendButton.setEnabled(true);
                    }
                    return;
                }
                return;
            }
            default: {
                PhoneNumberBinding phoneNumberBinding = ((PhoneNumberFragment) this.fragment).binding;
                if (phoneNumberBinding != null) {
                    View timerText = phoneNumberBinding.timerText;
                    if (timerText != null) {
                        timerText.setVisibility(View.INVISIBLE);
                    }
                }
                if (phoneNumberBinding != null) {
                    View resendButton = phoneNumberBinding.resendButton;
                    if (resendButton != null) {
                        resendButton.setEnabled(true);
                    }
                    return;
                }
                return;
            }
        }
    }
}
