package app.viewmodel

import android.util.Log
import api.RestUtil

suspend fun OpenLockSender(mainViewModel: MainViewModel, panelId: Long, internalId: String, token: String) {
    Log.i("MainViewModel", "send openDoor")
    // Whatever fetchRequest returns is emitted to openDoorResult without checking.
    mainViewModel.openDoorResult.setValue(
        RestUtil.fetchRequest(
            panelId,
            internalId,
            token
        )
    )
}
