/*
 * Runs the phone-number step of sign-in. onBindingCreated wires the input and a PhoneField that
 * holds the country and the number. It observes the PhoneNumberViewModel's send state, error and
 * status, then resumes any resend wait stored in AppState.prefs. requestOtp reads the number from
 * phoneKit, so it needs onBindingCreated to have run first. The country picker feeds its choice
 * back into the same PhoneField, and onDestroyView cancels the wait's timer.
 */
package by.garrador.homeid.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;

import app.auth.ui.BindingFragment;
import app.auth.ui.EditorActionListener;
import app.auth.ui.FragmentClickListener;
import app.auth.ui.FragmentResultHandler;
import app.auth.ui.PhoneNumberCallback;
import app.auth.ui.ResendCountDownTimer;
import app.auth.ui.TextChangeWatcher;
import app.auth.ui.ViewModelFactoryProvider;
import app.databinding.PhoneNumberBinding;
import app.model.Country;
import app.navigation.DeferredProvider;
import app.navigation.ObserverWrapper;
import app.sync.CountryPickerArguments;
import app.sync.CountryPickerFragment;
import app.textinput.PhoneFieldSetup;
import app.viewmodel.PhoneNumberViewModel;
import by.garrador.homeid.R;
import delegate.ViewModelStoreProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import phone.PhoneField;
import storage.AppState;

/**
 * Sign-in, step 1: the phone number, with its country chosen in the picker (Belarus until another
 * is picked), and the request for the SMS code.
 */
public final class PhoneNumberFragment extends BindingFragment<PhoneNumberBinding> {
    /** True while a request is on its way, so a second tap sends nothing. */
    public boolean otpSent;
    /**
     * Holds the PhoneNumberViewModel; nothing is created until the first getValue, which happens
     * in onBindingCreated.
     */
    public final Lazy viewModel;
    /**
     * Set only when a stored wait is still running at bind time, so it can stay null.
     */
    public ResendCountDownTimer timer;
    /**
     * Set in onBindingCreated; requestOtp and the country picker both read it.
     */
    public PhoneField phoneKit;

    public PhoneNumberFragment() {
        // ViewModelLazy gets its store, factory and extras producers from one lazy built over
        // DeferredProvider wrappers; LazyThreadSafetyMode.NONE means no locking, so it must be
        // read from one thread.
        DeferredProvider provider = new DeferredProvider(3, this);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DeferredProvider(4, provider));
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PhoneNumberViewModel.class),
                new ViewModelStoreProvider(1, lazy), new ViewModelFactoryProvider(this, lazy, 1),
                new ViewModelStoreProvider(2, lazy));
    }

    @Override
    public final PhoneNumberBinding createBinding() {
        return PhoneNumberBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onBindingCreated(PhoneNumberBinding binding) {
        PhoneNumberViewModel phoneViewModel = (PhoneNumberViewModel) viewModel.getValue();
        binding.resendButton.setOnClickListener(new FragmentClickListener(2, this));
        binding.phoneInput.setOnEditorActionListener(new EditorActionListener(this, 0));
        binding.phoneInput.addTextChangedListener(new TextChangeWatcher(0, binding));

        // The phone field: the default country's flag and dial code, the picker on the flag.
        PhoneField kit = new PhoneField(requireContext(), binding.phoneInputLayout,
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), phoneViewModel.getStatus());
        // Kept in a field so requestOtp and the picker listener reach the same PhoneField.
        phoneKit = kit;
        // launch does not wait for the setup to finish, so the lines below may run before it is
        // done.
        BuildersKt.launch(kit.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new PhoneFieldSetup(kit, binding.phoneInputLayout).run(continuation));
        binding.phoneInputLayout.setStartIconOnClickListener(view -> openCountryPicker());

        // All three observers are bound to the view's lifecycle: they are removed when the view is
        // destroyed and added anew each time it is recreated.
        phoneViewModel.getSendState().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new PhoneNumberCallback(this, 1)));
        phoneViewModel.getError().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new FragmentResultHandler(binding, 0, this)));
        phoneViewModel.getStatus().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new PhoneNumberCallback(this, 0)));

        // A code can't be asked for again before the server's wait is over.
        long wait = AppState.prefs.getLong("SEND_PHONE_AVAILABLE_AT", 0L) - System.currentTimeMillis();
        // Example: a stored time 90000 ms ahead of now gives wait 90000, so the button is disabled
        // and the timer counts those 90 s. A stored 0, which is also what getLong returns when
        // nothing is stored, or any past time gives wait <= 0 and leaves the views as laid out.
        if (wait > 0) {
            binding.resendButton.setEnabled(false);
            binding.timerText.setVisibility(View.VISIBLE);
            timer = new ResendCountDownTimer(this, wait, 1);
            timer.start();
        }
    }

    /**
     * Does the same as requestOtp.
     */
    public final void submit() {
        requestOtp();
    }

    public final void requestOtp() {
        // The flag is set before the view model is called, so a second tap while the first request
        // is out returns here.
        if (otpSent) {
            return;
        }
        otpSent = true;
        ((PhoneNumberViewModel) viewModel.getValue()).requestOtp(phoneKit.number());
    }

    /**
     * Opens the country picker as a dialog in the child fragment manager, with the item_country
     * row layout and two empty lists; the picked Country is dispatched into the phone field.
     */
    private void openCountryPicker() {
        CountryPickerFragment picker = new CountryPickerFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("bundleArgs", new CountryPickerArguments(R.layout.item_country, true, new ArrayList<String>(), new ArrayList<String>()));
        picker.setArguments(arguments);
        // The PhoneField is copied into a local, so the listener uses the field that existed when
        // the picker opened.
        PhoneField kit = phoneKit;
        // The listener is a Kotlin function type, so it has to return Unit.INSTANCE.
        picker.pickerListener = country -> {
            kit.dispatch((Country) country);
            return Unit.INSTANCE;
        };
        picker.show(getChildFragmentManager(), "countryPicker");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // timer is null when no wait was left at bind time; cancelling keeps the countdown from
        // running on after its view is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
