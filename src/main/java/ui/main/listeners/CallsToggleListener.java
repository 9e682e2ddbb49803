/*
 * Saves the calls switch state under IS_CALLS_ENABLED in AppState.prefs and does nothing else.
 */
package ui.main.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import storage.AppState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores whether calls are enabled.
 */
public final class CallsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public CallsToggleListener(){}

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        SharedPreferences sp = AppState.prefs;
        // Throws the uninitialized-property exception when prefs is still null, so the write never
        // happens.
        if (sp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("IS_CALLS_ENABLED", isChecked);
        editor.apply();
    }
}
