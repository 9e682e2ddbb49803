package app.viewmodel

import android.util.Log
import api.RestUtil

suspend fun OpenSlaveDoorSender(mainViewModel: MainViewModel, panelId: Long, internalId: String, token: String) {
    Log.i("MainViewModel", "send slave openDoor")
    // panelId and internalId travel with the result, so the observer can tell which door it answers.
    mainViewModel.slaveOpenDoorResult.setValue(
        Triple(
            RestUtil.openDoor(
                panelId,
                internalId,
                token
            ),
            panelId,
            internalId
        )
    )
}
