/*
 * Parcelable body; Gson writes phoneNumber as phone_number and keeps platform under its own name.
 */
package by.garrador.homeid.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class OtpRequest(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("platform") val platform: String
) : Parcelable
