// Stands in for the BLE proximity-unlock SDK's entry point (not served here): only the calls the main
// screen makes, controller(context).start/stop, which record whether the proximity scan should run.
package ble

import android.content.Context

object BleServices {
    class Controller {
        var running = false
            private set

        fun start(context: Context) {
            running = true
        }

        fun stop(context: Context) {
            running = false
        }
    }

    private val controller = Controller()

    @JvmStatic
    fun controller(context: Context): Controller = controller
}
