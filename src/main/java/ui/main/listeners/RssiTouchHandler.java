package ui.main.listeners;

import android.content.Context;

import com.google.android.material.slider.Slider;
import com.google.gson.Gson;

import ble.BleServices;
import by.garrador.homeid.fragment.main.MainFragment;
import config.BleConfiguration;
import storage.AppState;

/**
 * Saves the RSSI threshold when the slider is let go, as a positive number under "configuration",
 * and restarts the proximity scan with it when that is on.
 */
public final class RssiTouchHandler implements Slider.OnSliderTouchListener {
    public final MainFragment fragment;

    public RssiTouchHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        int rssi = -(int) slider.getValue();
        AppState.prefs.edit().putString("configuration", new Gson().toJson(new BleConfiguration(rssi))).apply();
        if (AppState.prefs.getBoolean("IS_BLE_AUTH_ENABLED", false)) {
            Context context = fragment.requireContext().getApplicationContext();
            BleServices.controller(context).stop(context);
            BleServices.controller(context).start(context);
        }
    }
}
