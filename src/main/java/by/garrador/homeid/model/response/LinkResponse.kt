/*
 * Holds the single panel_id number from a JSON response as a Long and parcels it with writeLong
 * and readLong.
 */
package by.garrador.homeid.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LinkResponse(
    @field:SerializedName("panel_id") val panelId: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as a 64-bit long to match the Long property, so the Creator must read it back
        // with readLong to get the same value.
        parcel.writeLong(panelId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LinkResponse> {
        override fun createFromParcel(parcel: Parcel): LinkResponse {
            return LinkResponse(
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LinkResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkResponse> = Creator()
    }
}
