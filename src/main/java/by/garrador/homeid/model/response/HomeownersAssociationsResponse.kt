/*
 * Carries a homeowners association value and a logo string from a JSON response. Both are
 * optional, and they are parceled as two strings in that order.
 */
package by.garrador.homeid.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HomeownersAssociationsResponse(
    @field:SerializedName("homeowners_association") val homeownersAssociation: String?,
    @field:SerializedName("logo") val logo: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the association first and the logo second, so swapping these
        // writes would swap the values. Either one may be null, because the reader does not assert
        // them.
        parcel.writeString(homeownersAssociation)
        parcel.writeString(logo)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HomeownersAssociationsResponse> {
        override fun createFromParcel(parcel: Parcel): HomeownersAssociationsResponse {
            return HomeownersAssociationsResponse(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HomeownersAssociationsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeownersAssociationsResponse> = Creator()
    }
}
