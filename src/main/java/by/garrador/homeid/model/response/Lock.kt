/*
 * Lock describes one lock as read from a JSON response through Gson's SerializedName keys, and it
 * can travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, or the fields will be read back
 * wrongly.
 */
package by.garrador.homeid.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Lock(
    @SerializedName("internal_id")
    val internalId: String,
    @SerializedName("is_main_door")
    val isMainDoor: Boolean,
    @SerializedName("title")
    val title: String,
    @SerializedName("icon_type")
    val iconType: IconType? = IconType.DEFAULT,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(internalId)
            // The Boolean travels as an int, and createFromParcel treats any value other than 0 as
            // true.
            writeInt(if (isMainDoor) 1 else 0)
            writeString(title)
            // A 0 or 1 marker comes before the enum name so that a null iconType survives the
            // round trip; the reader checks the marker before calling readString.
            if (iconType == null) writeInt(0)
            else {
                writeInt(1)
                writeString(iconType.name)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Lock> {
        override fun createFromParcel(parcel: Parcel) =
            Lock(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else IconType.valueOf(parcel.readString()!!),
            )

        override fun newArray(size: Int) = arrayOfNulls<Lock>(size)
    }
}
