package app.navigation

import api.RestUtil
import by.garrador.homeid.activity.CameraActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs while the camera screen lives: each tapped door is opened (REST) and the result shown as a banner. */
class TappedDoorOpener(
    private val activity: CameraActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.doorClicks.collect { door ->
            activity.showResult(RestUtil.openDoor(door.panelId, door.internalId, activity.tokenLazy.value as String))
        }
    }
}
