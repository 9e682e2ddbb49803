/*
 * Holds one camera entry from a JSON response: its id, the panel_id it belongs to, a title, two
 * link strings and a shared flag. It parcels the entry for passing between Android components. The
 * Creator reads the fields in exactly the order writeToParcel writes them: two ints, three
 * strings, then one int.
 */
package by.garrador.homeid.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Camera(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("panel_id") val panelId: Int,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("link") val link: String,
    @field:SerializedName("quality_link") val qualityLink: String,
    @field:SerializedName("shared") val shared: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(panelId)
        parcel.writeString(title)
        parcel.writeString(link)
        parcel.writeString(qualityLink)
        // shared is stored as an int, 1 for true and 0 for false. createFromParcel treats any
        // nonzero int as true, so a written 1 becomes true again.
        parcel.writeInt(if (shared) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Camera> {
        override fun createFromParcel(parcel: Parcel): Camera {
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
