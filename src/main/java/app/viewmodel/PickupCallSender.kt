/*
 * Answers the current call by marking it PREPICKEDUP and sending a PICKUP event. On success it
 * marks PICKEDUP and starts CallService with the pickup action; a failure goes to errorEvent.
 */
package app.viewmodel

import android.content.Context
import android.content.Intent
import android.util.Log
import api.ApiSuccess
import api.CallEventCoroutine
import api.RestUtil
import api.ResultCode
import app.call.CallState
import by.garrador.homeid.model.request.CallEvent
import by.garrador.homeid.service.CallService
import storage.AppState

suspend fun PickupCallSender(
    context: Context,
    viewModel: CallViewModel
) {
    Log.i("CallViewModel", "send pickup")
    // Set before the request so observers see the pickup in progress while the server call
    // suspends.
    CallService.callState.value = CallState.PREPICKEDUP
    val token = AppState.prefs.getString("TOKEN", null)!!
    // Returning here sends nothing and leaves the state at PREPICKEDUP, as does the ResultCode
    // branch below.
    val callUuid = CallService.callUuid ?: return
    val result = RestUtil.execute(CallEventCoroutine(callUuid, token, CallEvent("PICKUP"), null))
    when(result) {
        is ApiSuccess -> {
            CallService.callState.value = CallState.PICKEDUP
            Intent(context, CallService::class.java).apply {
                action = "ACTION_PICKUP_CALL"
            }.let { context.startService(it) }
        }
        is ResultCode -> {
            Log.e("CallViewModel", "error $result")
            viewModel.errorEvent().value = result
        }
    }
}
