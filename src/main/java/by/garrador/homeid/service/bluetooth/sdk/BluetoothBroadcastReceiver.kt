package by.garrador.homeid.service.bluetooth.sdk

import ble.BleAuthController
import storage.AppState
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import util.LocationUtils
import util.ServiceLocator

class BluetoothBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            // Auth starts only when location, Bluetooth, the saved preference and a current panel
            // all hold; any other outcome stops a running auth.
            LocationManager.MODE_CHANGED_ACTION -> {
                if (LocationUtils.isLocationEnabled(context)) {
                    val manager =
                        context.applicationContext.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                    if (manager.adapter.isEnabled) {
                        if (AppState.prefs
                                .getBoolean("IS_BLE_AUTH_ENABLED", false)
                        ) {
                            AppState.mainPanel?.let {
                                ServiceLocator.getBleAuth(context.applicationContext)
                                    .startAuth(context.applicationContext)
                                // Returning skips the stop below, so a freshly started auth keeps
                                // running.
                                return
                            }
                        }
                    }
                }
                if (BleAuthController.isRunning) {
                    ServiceLocator.getBleAuth(context.applicationContext)
                        .stopAuth(context.applicationContext)
                }
            }
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // The ERROR default makes a missing extra match neither branch, so it is ignored.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_OFF -> {
                        if (BleAuthController.isRunning) {
                            ServiceLocator.getBleAuth(context.applicationContext)
                                .stopAuth(context.applicationContext)
                        }
                    }
                    // Unlike the location branch, nothing is stopped here when a condition fails.
                    BluetoothAdapter.STATE_ON -> {
                        if (LocationUtils.isLocationEnabled(context)) {
                            if (AppState.prefs.getBoolean("IS_BLE_AUTH_ENABLED", false)) {
                                AppState.mainPanel?.let {
                                    ServiceLocator.getBleAuth(context.applicationContext)
                                        .startAuth(context.applicationContext)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
