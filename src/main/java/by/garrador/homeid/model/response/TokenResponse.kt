/*
 * TokenResponse holds the auth token, a second token for Centrifugo and the user id, all mapped
 * from JSON, and it can be passed through a Parcel.
 */
package by.garrador.homeid.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("centrifugo_token")
    val centrifugoToken: String,
    @SerializedName("user_id")
    val userId: Long,
) : Parcelable {
    /**
     * The expression body returns the Unit of the last write, and createFromParcel reads the two
     * strings and then the long in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(token)
        writeString(centrifugoToken)
        writeLong(userId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TokenResponse> {
        override fun createFromParcel(parcel: Parcel) =
            TokenResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
            )

        override fun newArray(size: Int) = arrayOfNulls<TokenResponse>(size)
    }
}
