/*
 * Holds the optional guest_door_code string from a JSON response and parcels it as one string that
 * may be null.
 */
package by.garrador.homeid.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GuestDoorCodeResponse(
    @field:SerializedName("guest_door_code") val guestDoorCode: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guestDoorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GuestDoorCodeResponse> {
        override fun createFromParcel(parcel: Parcel): GuestDoorCodeResponse {
            return GuestDoorCodeResponse(
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<GuestDoorCodeResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestDoorCodeResponse> = Creator()
    }
}
