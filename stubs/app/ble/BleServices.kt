// Stands in for the BLE proximity-unlock SDK's entry point (not served here): one controller for the
// application, which runs the proximity auth: the SDK's background service (ForegroundService) and, while
// Bluetooth is on, the scan of its component's SyncController; stopping ends both.
package ble

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.controller.SyncController
import app.panel.ComponentHolder
import by.garrador.homeid.service.bluetooth.sdk.ForegroundService

object BleServices {
    class Controller(val context: Context) {
        val component = ComponentHolder(context)

        var isRunning = false
            private set

        fun start(context: Context) {
            if (!isRunning) {
                isRunning = true
                ContextCompat.startForegroundService(context, Intent(context, ForegroundService::class.java))
            }
            (component.syncController as SyncController).checkState()
        }

        fun stop(context: Context) {
            (component.syncController as SyncController).stop()
            if (isRunning) {
                isRunning = false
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
