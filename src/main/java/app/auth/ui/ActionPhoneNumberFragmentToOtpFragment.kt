/*
 * Builds the navigation directions from the phone number screen to the OTP screen. Each read of
 * arguments creates a new Bundle that holds authDto under the key "authDto".
 */
package app.auth.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import by.garrador.homeid.R
import by.garrador.homeid.model.AuthDto
import java.io.Serializable

data class ActionPhoneNumberFragmentToOtpFragment(
  val authDto: AuthDto
) : NavDirections {
  override val actionId: Int = R.id.actionPhoneNumberFragmentToOtpFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tested before Serializable, against the declared AuthDto class, so a type
      // that implements both is put into the bundle as a parcelable.
      if (Parcelable::class.java.isAssignableFrom(AuthDto::class.java)) {
        result.putParcelable("authDto", this.authDto as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthDto::class.java)) {
        result.putSerializable("authDto", this.authDto as Serializable)
      } else {
        // Reading arguments fails here when AuthDto implements neither interface.
        throw UnsupportedOperationException(AuthDto::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
