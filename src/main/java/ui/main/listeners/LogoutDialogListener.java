/*
 * Handles the positive buttons of two MainFragment dialogs. Kind 0 opens the app's system settings
 * through BlePermissions and unchecks the Bluetooth switch. Any other kind logs out: it resets the
 * theme, turns off background location, reads the stored user id, marks IS_LOGOUT, and starts the
 * logout request in the view model's coroutine scope.
 */
package ui.main.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import by.garrador.homeid.fragment.main.MainFragment;

import ble.BlePermissions;
import databinding.MainBinding;
import storage.AppState;
import app.viewmodel.LogoutSenderKt;
import app.viewmodel.MainViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Dialog click listeners for MainFragment.
 */
public final class LogoutDialogListener implements DialogInterface.OnClickListener {

    /**
     * 0 opens the permission settings; any other value logs out.
     */
    public final int kind;
    public final MainFragment fragment;
    public final MainBinding binding;

    public LogoutDialogListener(MainFragment fragment, MainBinding binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            // The arrow form of switch has no fall-through, so kind 0 never reaches the logout
            // branch.
            case 0 -> {
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                BlePermissions.openAppSettings(activity);
                // Cancel the dialog and uncheck the switch
                dialog.cancel();
                binding.bleAuth.setChecked(false);
            }
            default -> {
                // Selecting themeDefault puts the theme back to the default before the session
                // ends.
                fragment.selectTheme(binding, binding.themeDefault);

                fragment.disableBackgroundLocation();

                SharedPreferences sp = AppState.prefs;
                if (sp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Without a stored USER_ID the value is -1, and that -1 is what gets sent to
                // LogoutSender.
                long userId = sp.getLong("USER_ID",-1);

                SharedPreferences sp2 = AppState.prefs;
                if (sp2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor = sp2.edit();
                // IS_LOGOUT is written before the request starts, so it is set even if the request
                // later fails.
                editor.putBoolean("IS_LOGOUT", true);
                editor.apply();
                MainViewModel mainViewModel = fragment.getViewModel();
                String token = fragment.token;
                if (token == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("token");
                    throw null;
                }
                // The job runs in the view model's scope, so closing the dialog does not cancel
                // it; userId and token are read before launch and captured by the lambda.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> LogoutSenderKt.LogoutSender(userId, mainViewModel, token, continuation));
            }
       }
    }
}
