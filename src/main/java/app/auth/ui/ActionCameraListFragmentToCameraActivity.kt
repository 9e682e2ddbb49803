/*
 * Builds the navigation directions from the camera list screen to the camera screen. Each read of
 * arguments creates a new Bundle that holds the camera under the key "camera".
 */
package app.auth.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import by.garrador.homeid.R
import by.garrador.homeid.model.response.Camera
import java.io.Serializable

data class ActionCameraListFragmentToCameraActivity(private val camera: Camera) : NavDirections {
  override val actionId: Int = R.id.action_cameraListFragment_to_cameraActivity
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check uses the declared Camera class, not the object at runtime, and tests Parcelable
      // first, so a type that implements both interfaces is stored as a parcelable.
      if (Parcelable::class.java.isAssignableFrom(Camera::class.java)) {
        result.putParcelable("camera", this.camera as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Camera::class.java)) {
        result.putSerializable("camera", this.camera as Serializable)
      } else {
        // Reading arguments fails here when Camera implements neither interface.
        throw UnsupportedOperationException(Camera::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
