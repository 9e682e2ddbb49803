/*
 * OtpResponse carries two integers, ttl and attempt, from a JSON response, and it can be passed
 * through a Parcel.
 */
package by.garrador.homeid.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OtpResponse(
    @SerializedName("ttl")
    val ttl: Int,
    @SerializedName("attempt")
    val attempt: Int,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Both fields are plain ints, so createFromParcel must read them back in this same
            // order, ttl first.
            writeInt(ttl)
            writeInt(attempt)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OtpResponse> {
        override fun createFromParcel(parcel: Parcel) =
            OtpResponse(
                parcel.readInt(),
                parcel.readInt(),
            )

        override fun newArray(size: Int) = arrayOfNulls<OtpResponse>(size)
    }
}
