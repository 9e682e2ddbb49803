/*
 * Unmutes the current call, first locally through CallService and then with an UNMUTE event. The
 * state becomes UNMUTED only when the server accepts; errors go to errorEvent.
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

suspend fun UnmuteCallSender(
    context: Context,
    viewModel: CallViewModel
) {
    Log.i("CallViewModel", "send unmute")
    val token = AppState.prefs.getString("TOKEN", null)!!
    // This runs before callUuid is checked, so the local unmute happens even when no event can be
    // sent and the state stays unchanged.
    Intent(context, CallService::class.java).apply {
        action = "ACTION_UNMUTE_CALL"
    }.let {
        context.startService(it)
    }
    val callUuid = CallService.callUuid ?: return
    val result = RestUtil.execute(CallEventCoroutine(callUuid, token, CallEvent("UNMUTE"), null))
    when(result) {
        is ApiSuccess -> CallService.callState.value = CallState.UNMUTED
        is ResultCode -> viewModel.errorEvent().value = result
    }
}
