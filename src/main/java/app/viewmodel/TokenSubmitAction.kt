/*
 * Sends the typed SMS code as a coroutine body: invoke runs the TokenRequest through
 * OtpRequestCoroutine kind 1 via RestUtil.execute and hands the outcome to the AuthViewModel's
 * methods. The continuation argument is never stored.
 */
package app.viewmodel

import api.ApiSuccess
import api.OtpRequestCoroutine
import api.RestUtil
import api.ResultCode
import by.garrador.homeid.model.request.TokenRequest
import by.garrador.homeid.model.response.TokenResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sends the typed SMS code; the tokens go to codeSent, a refusal to error. */
class TokenSubmitAction(
    private val request: TokenRequest,
    private val viewModel: AuthViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A TokenResponse goes to signedIn, a ResultCode to codeRejected; any other result reaches
        // neither.
        when (val result = RestUtil.execute(OtpRequestCoroutine(1, request))) {
            is ApiSuccess -> viewModel.signedIn(result.data as TokenResponse)
            is ResultCode -> viewModel.codeRejected(result)
        }
    }
}
