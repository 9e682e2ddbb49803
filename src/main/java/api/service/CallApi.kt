package api.service

import by.garrador.homeid.model.request.CallEvent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** Reports the state of an intercom call (PICKUP, UNMUTE, FINISH). */
interface CallApi {
    @POST("calls/{callUuid}/events")
    suspend fun sendEvent(@Path("callUuid") callUuid: String, @Header("Authorization") token: String, @Body event: CallEvent): Response<Unit>
}
