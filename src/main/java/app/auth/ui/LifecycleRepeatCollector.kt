/*
 * Collects the camera flow only while the fragment is at least STARTED, stopping the collection
 * when the fragment stops and starting it again on each restart.
 */
package app.auth.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import by.garrador.homeid.fragment.QrCameraFragment

internal suspend fun lifecycleRepeatCollector(fragment: QrCameraFragment) {
    // An already destroyed fragment returns here, so no collection begins.
    if (fragment.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { cameraFlowCollector(fragment) }
}
