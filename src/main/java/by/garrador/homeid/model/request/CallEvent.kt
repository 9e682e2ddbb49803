package by.garrador.homeid.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import r4.b_2

@Parcelize
data class CallEvent(
    @b_2("event") val event: String
) : Parcelable
