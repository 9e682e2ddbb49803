package by.garrador.homeid.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import r4.b_2

/**
 * Both fields are plain strings, and nothing here checks their format or values.
 */
@Parcelize
data class OtpRequest(
    @b_2("phone_number") val phoneNumber: String,
    @b_2("platform") val platform: String
) : Parcelable
