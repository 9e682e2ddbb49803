/*
 * Reports two feature flags from a JSON response, keyed unlock_using_ble and unlock_using_cameras,
 * under property names that differ from those keys. It parcels them as two ints, with the
 * bluetooth flag first, and the Creator reads them back in the same order.
 */
package by.garrador.homeid.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeatureResponse(
    @field:SerializedName("unlock_using_ble") val bluetoothFeatureAvailable: Boolean,
    @field:SerializedName("unlock_using_cameras") val camerasFeatureAvailable: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag becomes 1 or 0, and on reading any nonzero int counts as true. For example,
        // writing 0 for ble and then 1 for cameras reads back as FeatureResponse(false, true).
        parcel.writeInt(if (bluetoothFeatureAvailable) 1 else 0)
        parcel.writeInt(if (camerasFeatureAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeatureResponse> {
        override fun createFromParcel(parcel: Parcel): FeatureResponse {
            return FeatureResponse(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FeatureResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureResponse> = Creator()
    }
}
