package by.garrador.homeid.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import r4.b_2

/**
 * linkCode is non-null, so a missing code needs an empty string.
 */
@Parcelize
data class LinkRequest(
    @b_2("link_code") val linkCode: String
) : Parcelable
