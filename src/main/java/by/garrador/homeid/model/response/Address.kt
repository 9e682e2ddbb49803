/*
 * Holds an address from a JSON response, with Gson mapping the snake_case keys onto four string
 * fields, and passes it between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, city, street, building,
 * entrance, because a parcel stores values by position, not by name.
 */
package by.garrador.homeid.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Address(
    @field:SerializedName("city") val city: String,
    @field:SerializedName("street") val street: String,
    @field:SerializedName("building") val building: String,
    @field:SerializedName("entrance") val entrance: String
) : Parcelable {

    /**
     * Writes each string in constructor order, and createFromParcel reads them back by position,
     * so reordering either side swaps the values. Every field must be non-null, since the reader
     * asserts each string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(building)
        parcel.writeString(entrance)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
