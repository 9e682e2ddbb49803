/*
 * Replays the hint animation on the link image and the frame every 2700 ms while the scope is
 * active. Both views move toward the same centre.
 */
package app.auth.ui

import by.garrador.homeid.fragment.QrHintFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.hintAnimationLoop(fragment: QrHintFragment, centerX: Int, centerY: Int) {
    while (isActive) {
        fragment.binding?.linkImage?.let { view ->
            QrHintFragment.animateTranslation(fragment, view, centerX, centerY)
        }
        // Only the frame's animation gets QrHintAnimationStep, starting at step 0, as its end
        // action, and only that animation is started here.
        fragment.binding?.frame?.let { view ->
            QrHintFragment.animateTranslation(fragment, view, centerX, centerY)
                .withEndAction(QrHintAnimationStep(fragment, centerX, centerY, 0))
                .start()
        }
        // The delay also suspends the loop, so cancelling the scope ends the loop here.
        delay(2700)
    }
}
