package api.service

import by.garrador.homeid.model.request.LinkRequest
import by.garrador.homeid.model.response.LinkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** Links the user to an apartment by its QR or typed link code. */
interface LinkApi {
    @POST("users/{userId}/link")
    suspend fun link(@Path("userId") userId: Long, @Header("Authorization") token: String, @Body request: LinkRequest): Response<LinkResponse>
}
