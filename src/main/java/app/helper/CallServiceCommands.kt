package app.helper

import android.content.Context
import android.content.Intent
import by.garrador.homeid.service.CallService

object CallServiceCommands {
    /** Ends the call: CallService stops it (its screen closes) and stops itself. */
    @JvmStatic
    fun finishCall(context: Context) {
        context.startService(Intent(context, CallService::class.java).setAction("ACTION_FINISH_CALL"))
    }
}
