package camera

import by.garrador.homeid.model.response.Camera

/** A row of the camera list. */
data class CameraItem(@JvmField val camera: Camera)
