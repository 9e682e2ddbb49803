/*
 * Wraps the list of error messages that a JSON error body carries under "errors", and parcels it
 * as a single string list.
 */
package by.garrador.homeid.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @field:SerializedName("errors") val errors: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList records the size and then each element, and createStringArrayList
        // rebuilds an ArrayList from them, so an empty list comes back empty.
        parcel.writeStringList(errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorResponse {
            return ErrorResponse(
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorResponse> = Creator()
    }
}
