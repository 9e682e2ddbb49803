/*
 * Runs the one-time-code entry screen: it binds the code input, four digit views, a resend button
 * with its countdown and several text views, then wires them to an AuthViewModel. onBindingCreated
 * reads an AuthDto from the navigation arguments and starts the resend countdown from its next-try
 * time. It then attaches listeners that carry that AuthDto and observes the model's code-sent,
 * error, resend-time and resend-error streams for as long as the view lives. startCountdown keeps
 * only the newest timer in the timer field, and onDestroy cancels that timer.
 */
package by.garrador.homeid.fragment;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;

import app.adapter.ClickListener;

import app.databinding.OtpBinding;

import delegate.ViewModelStoreProvider;

import app.navigation.DeferredProvider;
import app.navigation.ObserverWrapper;

import app.auth.ui.BindingFragment;
import app.auth.ui.FragmentArgsProvider;
import app.auth.ui.OtpCodeWatcher;
import app.auth.ui.OtpFragmentArgs;
import app.auth.ui.OtpResponseHandler;
import app.auth.ui.OtpResultHandler;
import app.auth.ui.ResendCountDownTimer;
import app.auth.ui.ViewModelFactoryProvider;

import app.viewmodel.AuthViewModel;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import by.garrador.homeid.R;
import by.garrador.homeid.model.AuthDto;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

public final class OtpFragment extends BindingFragment<OtpBinding> {
    /**
     * Filled in onBindingCreated in order from digit 1 to digit 4; null before that.
     */
    public TextView[] digitViews;
    /**
     * The newest countdown started by startCountdown, or null if none has been started. An earlier
     * timer is cancelled before it is replaced here.
     */
    public ResendCountDownTimer timer;

    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(OtpFragmentArgs.class), new FragmentArgsProvider(this, 0));
    /**
     * Created on the first getValue call. The store owner behind it comes from a lazy built with
     * LazyThreadSafetyMode.NONE, so that first access takes no lock and should happen on a single
     * thread.
     */
    public final ViewModelLazy viewModel;

    public OtpFragment() {
        FragmentArgsProvider provider = new FragmentArgsProvider(this, 1);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DeferredProvider(2, provider));
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class),
                new ViewModelStoreProvider(1, lazy), new ViewModelFactoryProvider(this, lazy, 0),
                new ViewModelStoreProvider(2, lazy));
    }

    @Override
    public final OtpBinding createBinding() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.otp, null, false);
        // id tracks the view being looked up, so the exception names the first one that is
        // missing. text_code must exist but is not kept in the binding.
        int id = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            id = R.id.input_code;
            EditText inputCode = (EditText) ViewBindings.findChildViewById(view, R.id.input_code);
            if (inputCode != null) {
                id = R.id.image_icon;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.image_icon);
                if (iconImage != null) {
                    id = R.id.text_code;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.text_code)) != null) {
                        id = R.id.text_digit_1;
                        TextView textDigit1 = (TextView) ViewBindings.findChildViewById(view, R.id.text_digit_1);
                        if (textDigit1 != null) {
                            id = R.id.text_digit_2;
                            TextView textDigit2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_digit_2);
                            if (textDigit2 != null) {
                                id = R.id.text_digit_3;
                                TextView textDigit3 = (TextView) ViewBindings.findChildViewById(view, R.id.text_digit_3);
                                if (textDigit3 != null) {
                                    id = R.id.text_digit_4;
                                    TextView textDigit4 = (TextView) ViewBindings.findChildViewById(view, R.id.text_digit_4);
                                    if (textDigit4 != null) {
                                        id = R.id.text_error;
                                        TextView textError = (TextView) ViewBindings.findChildViewById(view, R.id.text_error);
                                        if (textError != null) {
                                            id = R.id.text_phone;
                                            TextView textPhone = (TextView) ViewBindings.findChildViewById(view, R.id.text_phone);
                                            if (textPhone != null) {
                                                id = R.id.text_hint;
                                                TextView textHint = (TextView) ViewBindings.findChildViewById(view, R.id.text_hint);
                                                if (textHint != null) {
                                                    id = R.id.text_resend_timer;
                                                    TextView textResendTimer = (TextView) ViewBindings.findChildViewById(view, R.id.text_resend_timer);
                                                    if (textResendTimer != null) {
                                                        id = R.id.text_subtitle;
                                                        TextView textSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.text_subtitle);
                                                        if (textSubtitle != null) {
                                                            return new OtpBinding((ConstraintLayout) view, button, inputCode, iconImage, textDigit1, textDigit2,
                                                                    textDigit3, textDigit4, textError, textPhone, textHint, textResendTimer, textSubtitle);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the thirteen lookups fails, with id holding that view's ID. For
        // example, it holds R.id.text_error when every view looked up before it was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindingCreated(OtpBinding otpBinding) {
        // The four digit views share one array so that later code can index them; the loop bound
        // of 4 matches the array's length.
        TextView[] digits = new TextView[]{otpBinding.digit1, otpBinding.digit2, otpBinding.digit3, otpBinding.digit4};
        for (int i = 0; i < 4; i++) {
            // Each digit gets its own listener, all built with the same binding.
            digits[i].setOnClickListener(new ClickListener(this, 3, otpBinding));
        }
        // Stored only after every digit has its listener.
        digitViews = digits;

        AuthDto authDto = ((OtpFragmentArgs) navArgs.getValue()).authDto;
        // The countdown starts from the argument's next-try time every time a view is created, not
        // only the first time.
        startCountdown(authDto.getNextTryAt());
        // The resend listener holds the same AuthDto as the code watcher below.
        otpBinding.resendButton.setOnClickListener(new ClickListener(this, 4, authDto));
        otpBinding.codeInput.addTextChangedListener(new OtpCodeWatcher(this, otpBinding, authDto));
        // Prefixes a plus sign to the stored number; for example, "123" becomes "+123".
        otpBinding.phoneText.setText("+".concat(authDto.getOtpRequest().getPhoneNumber()));
        // Each of the four observers is tied to the view lifecycle, so updates stop when the view
        // is destroyed and resume with the next view.
        getOtpViewModel().codeSent().observe(getViewLifecycleOwner(), new ObserverWrapper(1, new OtpResponseHandler(this, otpBinding)));
        getOtpViewModel().error().observe(getViewLifecycleOwner(), new ObserverWrapper(1, new OtpResponseHandler(otpBinding, this, 1)));
        getOtpViewModel().resendTime.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new OtpResultHandler(0, this)));
        getOtpViewModel().resendError.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new OtpResponseHandler(otpBinding, this, 2)));
    }

    /**
     * Every call goes through the ViewModelLazy, which creates the model once and returns the same
     * instance afterwards.
     */
    public final AuthViewModel getOtpViewModel() {
        return (AuthViewModel) viewModel.getValue();
    }

    // Disables sending and shows the timer until the next attempt is allowed.
    public final void startCountdown(long nextTryAt) {
        // binding may be null when no view exists; the timer still starts, so the field stays
        // current.
        if (binding != null) {
            binding.resendButton.setEnabled(false);
        }
        if (binding != null) {
            binding.timerText.setVisibility(View.VISIBLE);
        }

        // The duration is the time left until nextTryAt. For example, a nextTryAt 30 000 ms after
        // now gives a 30 000 ms countdown, while a nextTryAt in the past gives zero or less.
        ResendCountDownTimer resendCountDownTimer = new ResendCountDownTimer(this, nextTryAt - System.currentTimeMillis(), 0);
        // The previous timer, if any, stops first, so only the new one updates the screen.
        if (timer != null) {
            timer.cancel();
        }
        // The timer is started before it is stored, so the field never refers to a timer that has
        // not started.
        resendCountDownTimer.start();
        timer = resendCountDownTimer;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the newest timer needs cancelling here, because startCountdown already cancels each
        // timer it replaces.
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
