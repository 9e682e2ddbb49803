package by.garrador.homeid.model.response

import android.os.Parcel
import android.os.Parcelable

import r4.b_2

data class Camera(
    @field:b_2("id") val id: Int,
    @field:b_2("panel_id") val panelId: Int,
    @field:b_2("title") val title: String,
    @field:b_2("link") val link: String,
    @field:b_2("quality_link") val qualityLink: String,
    @field:b_2("shared") val shared: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(panelId)
        parcel.writeString(title)
        parcel.writeString(link)
        parcel.writeString(qualityLink)
        // shared is sent as 1 or 0, and any non-zero int reads back as true.
        parcel.writeInt(if (shared) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Camera> {
        override fun createFromParcel(parcel: Parcel): Camera {
            // Two ints come first. Reading id and panelId in the other order would swap them with
            // no error.
            return Camera(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Camera?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Camera> = Creator()
    }
}
