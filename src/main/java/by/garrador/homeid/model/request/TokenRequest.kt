package by.garrador.homeid.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import r4.b_2

/**
 * All four fields are non-null, so every one must be present before building.
 */
@Parcelize
data class TokenRequest(
    @b_2("phone_number") val phoneNumber: String,
    @b_2("otp") val otp: String,
    @b_2("push_token") val pushToken: String,
    @b_2("platform") val platform: String
) : Parcelable
