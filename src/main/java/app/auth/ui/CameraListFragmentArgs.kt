/*
 * Rebuilds the required "cameras" argument from a navigation Bundle by copying the stored
 * parcelable array into a typed Camera array.
 */
package app.auth.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import by.garrador.homeid.model.response.Camera

data class CameraListFragmentArgs(
  val cameras: Array<Camera>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CameraListFragmentArgs {
      // The class loader is set before the read so that the stored parcelables can be turned back
      // into Camera objects.
      bundle.setClassLoader(CameraListFragmentArgs::class.java.classLoader)
      val __cameras : Array<Camera>?
      if (bundle.containsKey("cameras")) {
        val __array = bundle.getParcelableArray("cameras")
        __cameras = if (__array != null) {
            // Each element is cast to Camera, so an element of any other type throws
            // ClassCastException.
            Array<Camera>(__array.size) { __array[it] as Camera }
        } else {
            null
        }
      } else {
        throw IllegalArgumentException("Required argument \"cameras\" is missing and does not have an android:defaultValue")
      }
      // A missing key fails earlier; this check rejects a key that is present but holds null.
      if (__cameras == null) {
        throw IllegalArgumentException("Argument \"cameras\" is marked as non-null but was passed a null value.")
      }
      return CameraListFragmentArgs(__cameras)
    }
  }
}
