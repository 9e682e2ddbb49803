package by.garrador.homeid.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.call.CallFinisher
import app.helper.CallServiceCommands
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The call notifications' decline / hang-up action (ACTION_DECLINE): a picked-up call is reported finished, then the call ends. */
class NotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        val appContext = context.applicationContext
        GlobalScope.launch(Dispatchers.Main) {
            CallFinisher().run()
            CallServiceCommands.finishCall(appContext)
            pending.finish()
        }
    }
}
