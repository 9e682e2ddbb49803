/*
 * Turns a tap into one of several actions, picked by the kind code fixed at construction. Owner
 * and payload are plain Objects that each branch casts to its own types, so whoever builds the
 * listener must pair the kind with matching objects or the cast throws ClassCastException. The row
 * kinds 0, 1 and 2, built by MultiTypeAdapter, forward the bound item to the view holder's
 * callback. The other kinds act on fragments and bindings directly: they show the keyboard, resend
 * a code, submit a link, confirm logout, reload a door code, open cameras or report a chosen
 * country.
 */
package app.adapter;

import by.garrador.homeid.R;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;

import by.garrador.homeid.fragment.OtpFragment;
import by.garrador.homeid.fragment.QrCameraFragment;
import by.garrador.homeid.fragment.main.MainFragment;
import by.garrador.homeid.model.AuthDto;
import by.garrador.homeid.model.adapter.SlaveDto;
import by.garrador.homeid.model.request.OtpRequest;
import by.garrador.homeid.model.response.Camera;
import by.garrador.homeid.model.response.Panel;

import camera.CameraItem;
import camera.CameraViewHolder;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.core.content.ContextCompat;

import app.model.Country;

import databinding.MainBinding;
import app.databinding.OtpBinding;
import databinding.DoorCodeBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import navigation.SafeNavigation;

import ui.main.listeners.LogoutDialogListener;
import listeners.OpenCamerasAction;

import doors.DoorEntry;
import menu.MenuViewHolder;

import storage.AppState;

import kotlin.jvm.functions.Function1;

import app.sync.CountryAdapter;
import app.sync.CountryViewHolder;

import app.viewmodel.AuthViewModel;
import app.viewmodel.LoadGuestDoorCodeSenderKt;
import app.viewmodel.MainViewModel;
import app.viewmodel.ResendOtpTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 have their own branch; every other value falls into the country branch, so an
     * unknown kind is treated as a country row.
     */
    public final int kind;
    /**
     * Usually the view holder, fragment or binding the action runs on; for kind 8 it is the camera
     * array instead.
     */
    public final Object owner;
    /**
     * Extra data the branch needs; for kinds 7 and 8 this is the MainFragment, with the roles of
     * owner and payload differing from the other kinds.
     */
    public final Object payload;

    public ClickListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Panel panel;
        switch (this.kind) {
            case 0:
                ((SlaveViewHolder) this.owner).onClick.onSlaveClick(((SlaveDto) this.payload).getPanelId(), ((SlaveDto) this.payload).getInternalId());
                return;
            case 1:
                ((CameraViewHolder) this.owner).onClick.onItemClick(((CameraItem) this.payload).camera);
                return;
            case 2:
                ((MenuViewHolder) this.owner).onClick.onItemClick((DoorEntry) this.payload);
                return;
            case 3:
                // The service lookup may return null; in that case the tap does nothing, and the
                // field does not even take focus.
                InputMethodManager inputMethodManager = (InputMethodManager) ContextCompat.getSystemService(((OtpFragment) this.owner).requireContext(), InputMethodManager.class);
                if (inputMethodManager != null) {
                    OtpBinding otpBinding = (OtpBinding) this.payload;
                    otpBinding.codeInput.requestFocus();
                    // Focus moves to the OTP field first.
                    inputMethodManager.showSoftInput(otpBinding.codeInput, InputMethodManager.SHOW_IMPLICIT);
                    return;
                }
                return;
            case 4:
                AuthViewModel authViewModel = ((OtpFragment) this.owner).getOtpViewModel();
                // The request already stored in the AuthDto is reused as is, so a resend repeats
                // the original request.
                OtpRequest otpRequest = ((AuthDto) this.payload).getOtpRequest();
                Intrinsics.checkNotNullParameter(otpRequest, "otpRequest");
                // The resend runs in the view model's scope, so it is cancelled when that view
                // model is cleared, not when this view goes away.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(authViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendOtpTask(otpRequest, authViewModel, null));
                return;
            case 5:
                // All link handling happens in the fragment's static helper; this branch only
                // passes it the input field.
                QrCameraFragment.submitLink((QrCameraFragment) this.owner, (TextInputEditText) this.payload);
                return;
            case 6:
                MainFragment mainFragment = (MainFragment) this.owner;
                // Each tap builds a new confirmation dialog, so rapid taps can stack several
                // dialogs.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mainFragment.requireContext()).setTitle(mainFragment.requireContext().getString(R.string.dialog_title));
                builder.setMessage(mainFragment.requireContext().getString(R.string.logout_question));
                String positiveText = mainFragment.requireContext().getString(R.string.yes);
                LogoutDialogListener logoutListener = new LogoutDialogListener(mainFragment, (MainBinding) this.payload, 1);
                // Only the positive button does anything; LogoutDialogListener gets the fragment
                // and its MainBinding to act on.
                builder.setPositiveButton(positiveText, logoutListener);
                // A null listener means "no" just closes the dialog.
                builder.setNegativeButton(mainFragment.requireContext().getString(R.string.no), null);
                builder.setIcon(mainFragment.requireContext().getDrawable(R.drawable.dialog_background));
                builder.show();
                return;
            case 7:
                DoorCodeBinding cardBinding = (DoorCodeBinding) this.owner;
                MaterialCardView refreshCard = (MaterialCardView) cardBinding.refreshCard;
                // The listener is removed and both views are disabled before any check, so later
                // taps on this card do nothing until other code enables it again.
                refreshCard.setOnClickListener(null);
                ((AppCompatImageView) cardBinding.refreshIcon).setEnabled(false);
                refreshCard.setEnabled(false);
                panel = AppState.getMainPanel();
                // With no main panel the card stays disabled with no listener and nothing is
                // loaded.
                if (panel != null) {
                    MainFragment fragment = (MainFragment) this.payload;
                    MainViewModel viewModel = fragment.getViewModel();
                    long apartmentId = panel.getApartmentId();
                    String token = fragment.token;
                    // The token is a late-initialised property; reading it before it is set throws
                    // UninitializedPropertyAccessException here rather than passing null on.
                    if (token == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("token");
                        throw null;
                    }
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> LoadGuestDoorCodeSenderKt.LoadGuestDoorCodeSender(apartmentId, viewModel, token, continuation));
                    return;
                }
                return;
            case 8:
                Camera[] cameras = (Camera[]) this.owner;
                // A null camera array throws NullPointerException here, before any navigation.
                Intrinsics.checkNotNull(cameras);
                OpenCamerasAction action = new OpenCamerasAction(cameras);
                // Navigation goes through the fragment's NavController, found from the
                // MainFragment carried in payload.
                SafeNavigation.navigate(androidx.navigation.fragment.NavHostFragment.findNavController((MainFragment) this.payload), action);
                return;
            default:
                CountryViewHolder countryViewHolder = (CountryViewHolder) this.owner;
                // Both casts are checked for null; a null owner or payload throws instead of being
                // skipped.
                Intrinsics.checkNotNullParameter(countryViewHolder, "this$0");
                CountryAdapter countryAdapter = (CountryAdapter) this.payload;
                Intrinsics.checkNotNullParameter(countryAdapter, "this$1");
                Country country = countryViewHolder.country;
                // A row with no country bound, or an adapter with no listener set, makes the tap a
                // no-op.
                if (country != null) {
                    Function1 listener = countryAdapter.listener;
                    if (listener != null) {
                        listener.invoke(country);
                    }
                }
                break;
        }
    }
}
