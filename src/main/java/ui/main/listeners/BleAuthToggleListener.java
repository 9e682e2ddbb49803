/*
 * Persists the Bluetooth authentication switch and hands the follow-up work to MainFragment. It
 * stores the new state under IS_BLE_AUTH_ENABLED, then asks the fragment to check Bluetooth (on)
 * or turn off background location (off), and finally has the fragment redraw the Bluetooth
 * settings section for that state.
 */
package ui.main.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import by.garrador.homeid.fragment.main.MainFragment;

import databinding.MainBinding;
import storage.AppState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Switch listener for Bluetooth authentication
 */
public final class BleAuthToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainBinding binding;
    public final MainFragment mainFragment;

    public BleAuthToggleListener(MainBinding binding, MainFragment mainFragment) {
        this.mainFragment=mainFragment;
        this.binding=binding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton bleAuthToggle, boolean isChecked) {
        SharedPreferences sp = AppState.prefs;
        // AppState.prefs must be set before the switch fires; if it is still null this throws and
        // nothing is saved or shown.
        if (sp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("IS_BLE_AUTH_ENABLED", isChecked);
        editor.apply();
        // The preference is saved first, so the fragment methods called below already see the new
        // value when they read it.
        if (isChecked) {
            mainFragment.checkBluetooth();
        } else {
            mainFragment.disableBackgroundLocation();
        }
        mainFragment.showBleSettings(binding, isChecked);
    }
}
