// Stands in for the BLE proximity-unlock SDK's entry point (not served here): one controller for the
// application, which runs the proximity auth: the SDK's background service (ForegroundService) and, while
// Bluetooth is on, the scan of its component's SyncController, which a receiver of Bluetooth's state stops and
// starts again; stopping ends them.
package ble

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.controller.SyncController
import app.navigation.SystemEventReceiver
import app.panel.ComponentHolder
import by.garrador.homeid.service.bluetooth.sdk.ForegroundService

object BleServices {
    class Controller(val context: Context) {
        val component = ComponentHolder(context)

        /** While the auth runs: Bluetooth off stops the scan, on starts it again (SystemEventReceiver kind 2). */
        private val bluetoothState = SystemEventReceiver(2, component.syncController)

        var isRunning = false
            private set

        fun start(context: Context) {
            if (!isRunning) {
                isRunning = true
                this.context.registerReceiver(bluetoothState, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
                ContextCompat.startForegroundService(context, Intent(context, ForegroundService::class.java))
            }
            (component.syncController as SyncController).checkState()
        }

        fun stop(context: Context) {
            (component.syncController as SyncController).stop()
            if (isRunning) {
                isRunning = false
                this.context.unregisterReceiver(bluetoothState)
                context.stopService(Intent(context, ForegroundService::class.java))
            }
        }
    }

    private var controller: Controller? = null

    /** The controller of the context's application (a new application gets a new one). */
    @JvmStatic
    fun controller(context: Context): Controller {
        val application = context.applicationContext
        return controller?.takeIf { it.context === application } ?: Controller(application).also { controller = it }
    }
}
