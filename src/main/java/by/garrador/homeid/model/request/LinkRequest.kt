/*
 * Parcelable body; Gson writes linkCode under the JSON key link_code, not the property name.
 */
package by.garrador.homeid.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class LinkRequest(
    @SerializedName("link_code") val linkCode: String
) : Parcelable
