/*
 * Asks the server again for the SMS code, as a coroutine body. invoke runs one OtpRequestCoroutine
 * through RestUtil.execute and writes the outcome into the AuthViewModel's LiveData for its
 * observers. The continuation argument is accepted and never kept.
 */
package app.viewmodel

import api.ApiSuccess
import api.OtpRequestCoroutine
import api.RestUtil
import api.ResultCode
import by.garrador.homeid.model.request.OtpRequest
import by.garrador.homeid.model.response.OtpResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Asks for the SMS code again; the new wait goes to resendTime, a refusal to resendError. */
class ResendOtpTask(
    private val request: OtpRequest,
    private val viewModel: AuthViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A success carries an OtpResponse and a ResultCode is the refusal; a result that is
        // neither leaves both LiveData unchanged.
        when (val result = RestUtil.execute(OtpRequestCoroutine(0, request))) {
            is ApiSuccess -> viewModel.resendTime.value = result.data as OtpResponse
            is ResultCode -> viewModel.resendError.value = result
        }
    }
}
