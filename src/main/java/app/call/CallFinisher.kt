/*
 * Sends a "FINISH" call event with the stored token, only while the call is PICKEDUP or UNMUTED
 * and a call UUID is set.
 */
package app.call

import api.CallEventCoroutine
import api.RestUtil
import by.garrador.homeid.model.request.CallEvent
import by.garrador.homeid.service.CallService
import storage.AppState

class CallFinisher {
    suspend fun run() {
            val callState = CallService.callState.value
            if (callState == CallState.PICKEDUP || callState == CallState.UNMUTED) {
                val uuid = CallService.callUuid
                if (uuid != null) {
                    // The `!!` throws here when no "TOKEN" preference exists.
                    val userToken = AppState.prefs.getString("TOKEN", null)!!
                    val event = CallEvent("FINISH")
                    RestUtil.execute(CallEventCoroutine(uuid, userToken, event))
                }
            }
        }

}
