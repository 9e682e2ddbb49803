/*
 * Parcelable body of four strings; @SerializedName fixes the JSON keys, so renaming Kotlin
 * properties leaves the wire format unchanged.
 */
package by.garrador.homeid.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class TokenRequest(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("otp") val otp: String,
    @SerializedName("push_token") val pushToken: String,
    @SerializedName("platform") val platform: String
) : Parcelable
