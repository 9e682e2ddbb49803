/*
 * Starts or stops the BLE controller from BleServices in response to location-mode and
 * Bluetooth-adapter broadcasts. Starting needs four things: location is enabled, the adapter is
 * on, the IS_BLE_AUTH_ENABLED preference is true and AppState.mainPanel is non-null. A
 * location-mode change re-checks all four and stops a running controller when any fails. An
 * adapter change only stops on STATE_OFF and only starts on STATE_ON. The controller is always
 * looked up with the application context, so each lookup gets the same context whatever component
 * delivered the broadcast.
 */
package by.garrador.homeid.service.bluetooth.sdk

import ble.BleServices
import storage.AppState
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import util.LocationUtils

class BluetoothBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent gives a null action, which matches no branch, so the broadcast is ignored.
        when (intent?.action) {
            LocationManager.MODE_CHANGED_ACTION -> {
                if (LocationUtils.isLocationEnabled(context)) {
                    val manager =
                        context.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                    if (manager.adapter.isEnabled) {
                        if (AppState.prefs
                                .getBoolean("IS_BLE_AUTH_ENABLED", false)
                        ) {
                            AppState.mainPanel?.let {
                                BleServices.controller(context.applicationContext)
                                    .start(context.applicationContext)
                                // Returning here skips the stop block below, so only a failed
                                // check falls through to stopping.
                                return
                            }
                        }
                    }
                }
                // Reached when location or the adapter is off, the preference is false, or there
                // is no main panel.
                if (BleServices.controller(context.applicationContext).isRunning) {
                    BleServices.controller(context.applicationContext)
                        .stop(context.applicationContext)
                }
            }
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // A missing extra yields ERROR, and transitional states such as turning on or off
                // match neither branch, so they are ignored.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_OFF -> {
                        if (BleServices.controller(context.applicationContext).isRunning) {
                            BleServices.controller(context.applicationContext)
                                .stop(context.applicationContext)
                        }
                    }
                    // Unlike the location branch, a failed check here leaves the controller as it
                    // is rather than stopping it.
                    BluetoothAdapter.STATE_ON -> {
                        if (LocationUtils.isLocationEnabled(context)) {
                            if (AppState.prefs.getBoolean("IS_BLE_AUTH_ENABLED", false)) {
                                AppState.mainPanel?.let {
                                    BleServices.controller(context.applicationContext)
                                        .start(context.applicationContext)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
