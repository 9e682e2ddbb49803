package app.viewmodel

import android.util.Log
import api.RestUtil

suspend fun OpenLockSender(mainViewModel: MainViewModel, panelId: Long, internalId: String, token: String) {
    Log.i("MainViewModel", "send openDoor")
    // Whatever openDoor returns is emitted to openDoorResult without checking.
    mainViewModel.openDoorResult.setValue(
        RestUtil.openDoor(
            panelId,
            internalId,
            token
        )
    )
}
