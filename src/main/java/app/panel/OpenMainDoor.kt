/*
 * Takes the first lock flagged as main door and calls RestUtil.openDoor for the panel with that
 * lock's id, or with null when no lock matches. The result then goes to the listener on the main
 * dispatcher. A null token throws before any call is made.
 */
package app.panel

import api.ApiResult
import api.RestUtil
import app.auth.ui.OtpResultHandler
import by.garrador.homeid.model.response.Lock
import by.garrador.homeid.model.response.Panel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun openMainDoor(panel: Panel, token: String?, listener: OtpResultHandler) {
    val panelId: Long = panel.panelId
    val locks: Array<Lock>? = panel.locks
    var internalId: String? = null
    if (locks != null) {
        for (lock in locks) {
            if (lock.isMainDoor) {
                internalId = lock.internalId
                break
            }
        }
    }
    val openResponse: ApiResult = RestUtil.openDoor(panelId, internalId, token!!)
    withContext(Dispatchers.Main) { listener.invoke(openResponse) }
}
