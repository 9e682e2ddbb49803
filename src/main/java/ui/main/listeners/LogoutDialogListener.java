package ui.main.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.c0_2;

import by.garrador.homeid.fragment.main.MainFragment;

import com.google.android.gms.internal.measurement.h1_2;

import runtime.CoroutineBuilders;
import databinding.FragmentMainBinding;
import storage.AppState;
import app.viewmodel.LoadDoorsSender;
import app.viewmodel.MainViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog click listeners for MainFragment.
 */
public final class LogoutDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final MainFragment fragment;
    public final FragmentMainBinding binding;

    public LogoutDialogListener(MainFragment fragment, FragmentMainBinding binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0 -> {
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                h1_2.x(requireActivity);
                // Cancel the dialog and uncheck the switch
                dialog.cancel();
                binding.bleAuthSwitch.setChecked(false);
            }
            // Kind 0 ends after unchecking the switch; arrow cases never fall through into this
            // branch.
            default -> {
                fragment.selectTheme(binding, binding.themeButton);

                fragment.stopBleService();

                SharedPreferences sp = AppState.prefs;
                if (sp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // USER_ID is -1 when none is stored, and that value is passed on unchanged.
                long userId = sp.getLong("USER_ID",-1);

                SharedPreferences sp2 = AppState.prefs;
                if (sp2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor2 = sp2.edit();
                // IS_LOGOUT is applied before the request is launched, so it stays set even if the
                // request fails.
                editor2.putBoolean("IS_LOGOUT", true);
                editor2.apply();
                MainViewModel mainViewModel = fragment.getViewModel();
                // token must be initialized, or this throws after IS_LOGOUT has already been
                // written.
                String str = fragment.token;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("token");
                    throw null;
                }
                LoadDoorsSender sender = new LoadDoorsSender(userId , mainViewModel, str,null);
                CoroutineBuilders.launch(c0_2.i(mainViewModel), null, null, sender,3);
            }
       }
    }
}
