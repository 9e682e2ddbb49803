/*
 * Declares the panel calls as suspending Retrofit requests. Each returns the raw Response and
 * sends the session token in the Authorization header. PanelRequestCoroutine picks among the four
 * GET calls by its type 0 to 3, and sends every other type to createGuestDoorCode, whose path
 * takes an apartment id instead of a panel id.
 */
package api.service

import by.garrador.homeid.model.response.Camera
import by.garrador.homeid.model.response.FeatureResponse
import by.garrador.homeid.model.response.GuestDoorCodeResponse
import by.garrador.homeid.model.response.HomeownersAssociationsResponse
import by.garrador.homeid.model.response.Panel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The linked panels: opening doors and the main screen's data, and the apartment's guest door code. */
interface PanelApi {
    @POST("panels/{panelId}/open")
    suspend fun openDoor(@Path("panelId") panelId: Long, @Header("Authorization") token: String): Response<Unit>

    /**
     * Unlike openDoor, this names one lock of the panel by its internalId string as a second path
     * segment.
     */
    @POST("panels/{panelId}/locks/{internalId}/open")
    suspend fun openLock(@Path("panelId") panelId: Long, @Path("internalId") internalId: String, @Header("Authorization") token: String): Response<Unit>

    @GET("panels/{panelId}/cameras")
    suspend fun getCameras(@Path("panelId") panelId: Long, @Header("Authorization") token: String): Response<Array<Camera>>

    /**
     * Link info comes back as an array of panels, not a single panel.
     */
    @GET("panels/{panelId}/link-info")
    suspend fun getLinkInfo(@Path("panelId") panelId: Long, @Header("Authorization") token: String): Response<Array<Panel>>

    @GET("panels/{panelId}/features")
    suspend fun getFeatures(@Path("panelId") panelId: Long, @Header("Authorization") token: String): Response<FeatureResponse>

    @GET("panels/{panelId}/homeowners-association")
    suspend fun getHomeownersAssociation(@Path("panelId") panelId: Long, @Header("Authorization") token: String): Response<HomeownersAssociationsResponse>

    @POST("apartments/{apartmentId}/guest-door-code")
    suspend fun createGuestDoorCode(@Path("apartmentId") apartmentId: Long, @Header("Authorization") token: String): Response<GuestDoorCodeResponse>
}
