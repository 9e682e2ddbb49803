/*
 * Opens the door of the active call's panel and reports success or the ResultCode through the call
 * view model's events.
 */
package app.viewmodel

import android.util.Log
import api.ApiSuccess
import api.RestUtil
import api.ResultCode
import by.garrador.homeid.service.CallService
import storage.AppState

suspend fun OpenDoorSender(callViewModel: CallViewModel) {
    Log.i("CallViewModel", "send openDoor")
    // panelId and the stored TOKEN are asserted non-null, so this throws if no panel is active or
    // no token is saved.
    val result = RestUtil.openDoor(
        CallService.panelId!!,
        CallService.internalId,
        AppState.prefs.getString("TOKEN", null)!!
    )
    when (result) {
        is ApiSuccess -> callViewModel.successEvent().value = Unit
        is ResultCode -> {
            Log.e("CallViewModel", "openDoor error $result")
            callViewModel.errorEvent().value = result
        }
    }
}
