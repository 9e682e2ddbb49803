/*
 * Ends a call: a host with a set callUuid first reports a FINISH event to the server, then the
 * call service is told to finish. Non-hosts skip the request.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import api.CallEventCoroutine
import api.RestUtil
import app.helper.CallServiceCommands
import by.garrador.homeid.model.request.CallEvent
import by.garrador.homeid.service.CallService
import storage.AppState

suspend fun FinishCallSender(
    isHost: Boolean,
    context: Context
) {
    Log.i("CallViewModel", "send finish")
    if (isHost) {
        CallService.callUuid?.let { callUuid ->
            RestUtil.execute(
                CallEventCoroutine(
                    callUuid,
                    AppState.prefs.getString("TOKEN", null)!!,
                    CallEvent("FINISH"),
                    null
                )
            )
        }
    }

    // The request's result is not checked, so the call finishes locally once execute returns, and
    // also when callUuid is null.
    CallServiceCommands.finishCall(context)
}
