/*
 * Panel is a response model for one panel and its apartment, and it holds a nested Address, an
 * optional Ble and an optional array of Lock. It is parcelled by hand: writeToParcel appends each
 * field in turn, and CREATOR.createFromParcel reads them in exactly that order. Nested objects are
 * written inline through their own writeToParcel, so the reader calls their CREATOR directly at
 * the same position. Because locks is an Array, equals and hashCode are overridden to compare its
 * contents.
 */
package by.garrador.homeid.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Panel(
    @SerializedName("door_code")
    val doorCode: String,
    @SerializedName("guest_door_code")
    val guestDoorCode: String? = null,
    @SerializedName("number")
    val apartmentNumber: Int,
    @SerializedName("apartment_id")
    val apartmentId: Long,
    @SerializedName("panel_id")
    val panelId: Long,
    @SerializedName("address")
    val address: Address,
    @SerializedName("ble")
    val ble: Ble?,
    @SerializedName("panel_role")
    val panelRole: PanelRole,
    @SerializedName("panel_type")
    val panelType: PanelType,
    @SerializedName("locks")
    val locks: Array<Lock>?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(doorCode)
            // This field may be null, and it is written with no marker because readString gives
            // null back for a null string.
            writeString(guestDoorCode)
            writeInt(apartmentNumber)
            writeLong(apartmentId)
            writeLong(panelId)
            // Address is written inline with no null marker, so address must never be null here.
            address.writeToParcel(this, flags)
            // Ble uses the same 0 or 1 marker scheme as the nullable fields in Lock.
            if (ble == null) writeInt(0) else {
                writeInt(1)
                ble.writeToParcel(this, flags)
            }
            // Enums travel by name, and valueOf throws if a name no longer matches a constant.
            writeString(panelRole.name)
            writeString(panelType.name)
            // The layout is a presence marker, then the count, then each lock. With two locks the
            // stream is 1, 2, lock, lock, and the reader's Array(size) calls Lock.CREATOR once for
            // each slot.
            if (locks == null) writeInt(0) else {
                writeInt(1)
                writeInt(locks.size)
                for (lock in locks)
                    lock.writeToParcel(this, flags)
            }
        }
    }

    /**
     * A data class compares Array properties by reference, so this override uses contentEquals so
     * that two panels with equal locks count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Panel
        return if (doorCode != other.doorCode) false
        else if (apartmentNumber != other.apartmentNumber) false
        else if (apartmentId != other.apartmentId) false
        else if (panelId != other.panelId) false
        else if (address != other.address) false
        else if (ble != other.ble) false
        else if (panelRole != other.panelRole) false
        else if (panelType != other.panelType) false
        else if (locks != null) {
            if (other.locks == null) false
            else locks.contentEquals(other.locks)
        } else other.locks == null
    }

    /**
     * The hash mirrors the content-based equals: contentHashCode keeps the hashes of panels with
     * equal locks the same, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = doorCode.hashCode()
        result = 31 * result + apartmentNumber
        result = 31 * result + apartmentId.hashCode()
        result = 31 * result + panelId.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + (ble?.hashCode() ?: 0)
        result = 31 * result + panelRole.hashCode()
        result = 31 * result + panelType.hashCode()
        result = 31 * result + (locks?.contentHashCode() ?: 0)
        return result
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Panel> {
        override fun createFromParcel(parcel: Parcel) =
            Panel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                Address.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Ble.CREATOR.createFromParcel(parcel),
                PanelRole.valueOf(parcel.readString()!!),
                PanelType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Array(
                    parcel.readInt()
                ) {
                    Lock.CREATOR.createFromParcel(parcel)
                },
            )

        override fun newArray(size: Int) = arrayOfNulls<Panel>(size)
    }
}
