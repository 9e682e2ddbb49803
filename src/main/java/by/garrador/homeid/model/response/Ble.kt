/*
 * Carries BLE values read from JSON: an RSSI number, a service UUID and an optional advertising
 * name. It parcels them as one int followed by two strings. rssiValue is a var and can change
 * after parsing, while the other fields stay fixed.
 */
package by.garrador.homeid.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Ble(
    @field:SerializedName("rssi_value") var rssiValue: Int,
    @field:SerializedName("service_uuid") val serviceUuid: String,
    @field:SerializedName("advertising_name") val advertisingName: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rssiValue)
        parcel.writeString(serviceUuid)
        parcel.writeString(advertisingName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Ble> {
        /**
         * advertisingName is read without an assertion, so a written null comes back as null;
         * serviceUuid must not be null.
         */
        override fun createFromParcel(parcel: Parcel): Ble {
            return Ble(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Ble?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ble> = Creator()
    }
}
