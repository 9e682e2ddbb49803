/*
 * Holds the REST services as lazily created singletons and maps Retrofit responses to ApiResult
 * values. Calls run inside execute as suspend blocks: a 2xx status gives ApiSuccess with the body,
 * any other status gives ResultCode with the HTTP code and the server's error messages, and thrown
 * failures become code -2 or -1.
 */
package api

import android.util.Log
import api.service.AuthApi
import api.service.PanelApi
import app.navigation.ApiSupplier
import by.garrador.homeid.model.response.ErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.Response
import java.io.IOException

object RestUtil {
    private val jsonMapper = Gson()
    @JvmField val retrofit = lazy(ApiSupplier.ApiSupplierTypes.RetrofitClient)
    private val authServiceLazy = lazy(ApiSupplier.ApiSupplierTypes.AuthService)
    val linkServiceLazy = lazy(ApiSupplier.ApiSupplierTypes.LinkService)
    private val panelServiceLazy = lazy(ApiSupplier.ApiSupplierTypes.PanelService)
    val callEventServiceLazy = lazy(ApiSupplier.ApiSupplierTypes.CallEventService)
    val authService: AuthApi
        get() = authServiceLazy.value
    val panelService: PanelApi
        get() = panelServiceLazy.value

    /**
     * Any failure is only logged; the caller gets no result either way.
     */
    suspend fun logout(userId: Long, token: String) {
        try {
            authService.logout(userId, token)
        }
        catch (e : Exception) {
            Log.e("RestUtil", "logout exception:$e")
        }

    }

    suspend fun openDoor(panelId: Long, internalId: String?, token: String): ApiResult {

        try {
            // A non-null internalId opens that lock of the panel; null opens the panel's own door.
            val callResult = if(internalId != null) panelService.openLock(panelId, internalId, token) else panelService.openDoor(panelId, token)
            val result = callResult as Response<Void>
            // A non-2xx response goes to execute already fetched, so the block only returns it and
            // no second request is made.
            return if (result.raw().isSuccessful) {
                ApiSuccess(Unit)
            } else execute {callResult}
        }
        catch (e: Exception) {
            // -2: the request could not be completed
            return ResultCode(-2, emptyList())
        }
    }

    suspend fun execute(block: suspend () -> Any) : ApiResult {
        try {
            val result = block.invoke() as Response<Any>
            if (result.raw().isSuccessful) {
                // A successful response with a null body throws here and ends up as code -1 below.
                return ApiSuccess(result.body()!!)
            } else {
                var errorResponse: ErrorResponse?
                val errors = try {
                    // A null error body gives a null ErrorResponse and so an empty list; malformed
                    // JSON also yields an empty list.
                    errorResponse = jsonMapper.fromJson(result.errorBody()?.string(), ErrorResponse::class.java)
                    errorResponse?.errors ?: emptyList()
                } catch (e: JsonSyntaxException) {
                    emptyList()
                }
                return ResultCode(result.raw().code, errors)
            }
        }
        catch (e: IOException){
            // -2: server unreachable (unknown host, refused, timed out)
            return ResultCode(-2, emptyList())
        }
        catch (e: Exception) {
            Log.e("RestUtil", e.toString())
            // -1: client-side failure
            return ResultCode(-1, listOf("exception message = ${e.message}"))
        }
    }
}
