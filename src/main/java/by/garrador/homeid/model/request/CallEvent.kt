/*
 * Parcelable body whose single event string Gson serializes under the JSON key event.
 */
package by.garrador.homeid.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class CallEvent(
    @SerializedName("event") val event: String
) : Parcelable
