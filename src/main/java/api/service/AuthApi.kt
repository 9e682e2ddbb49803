/*
 * Declares the sign-in calls as suspending Retrofit requests. Each returns the raw Response, so
 * callers check the status before they read the body.
 */
package api.service

import by.garrador.homeid.model.request.OtpRequest
import by.garrador.homeid.model.request.TokenRequest
import by.garrador.homeid.model.response.OtpResponse
import by.garrador.homeid.model.response.TokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** Sign-in: the SMS code, the session token, and logout. */
interface AuthApi {
    @POST("auth/otp")
    suspend fun requestOtp(@Body request: OtpRequest): Response<OtpResponse>

    @POST("auth/token")
    suspend fun requestToken(@Body request: TokenRequest): Response<TokenResponse>

    /**
     * The user id fills the path and the token goes in the Authorization header. The Unit body
     * means only the status carries the result.
     */
    @POST("users/{userId}/logout")
    suspend fun logout(@Path("userId") userId: Long, @Header("Authorization") token: String): Response<Unit>
}
