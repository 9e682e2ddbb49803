package listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import by.garrador.homeid.R
import by.garrador.homeid.model.response.Camera

/** From the main screen to the camera list, with the cameras to show. */
class OpenCamerasAction(private val cameras: Array<Camera>) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_cameraListFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelableArray("cameras", cameras) }
}
