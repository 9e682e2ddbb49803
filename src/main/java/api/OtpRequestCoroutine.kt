/*
 * Defers an auth call as a suspend function: type 0 requests an OTP, any other type a token.
 */
package api

import android.os.Parcelable
import by.garrador.homeid.model.request.OtpRequest
import by.garrador.homeid.model.request.TokenRequest

class OtpRequestCoroutine(private val type: Int, private val request: Parcelable) : suspend () -> Any {
    override suspend operator fun invoke() : Any {
        // A request of the wrong class throws on the cast.
        return when(type) {
            0 -> RestUtil.authService.requestOtp(request as OtpRequest)
            else -> RestUtil.authService.requestToken(request as TokenRequest)
        }
    }
}
