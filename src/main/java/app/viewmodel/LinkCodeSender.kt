/*
 * Sends a link request for a user and token, then feeds the outcome into the QR hint view model's
 * linkResult or error holders for observers.
 */
package app.viewmodel

import android.util.Log
import api.ApiSuccess
import api.LinkRequestCoroutine
import api.RestUtil
import api.ResultCode
import by.garrador.homeid.model.request.LinkRequest
import by.garrador.homeid.model.response.LinkResponse

suspend fun LinkCodeSender(
    request: LinkRequest,
    userId: Long,
    token: String,
    linkViewModel: QrHintViewModel
) {
    Log.i("LinkCodeViewModel", "send $request")
    // Success passes the response data to linkResult; a ResultCode is logged and forwarded to
    // error.
    val result = RestUtil.execute(
        LinkRequestCoroutine(
            userId,
            token,
            request,
            null
        )
    )
    when(result) {
        is ApiSuccess -> linkViewModel.linkResult().value = result.data as LinkResponse
        is ResultCode -> {
            Log.e("LinkCodeViewModel", "error $result")
            linkViewModel.error().value = result
        }
    }
}
