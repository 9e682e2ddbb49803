package app.viewmodel

import android.util.Log
import api.RestUtil

suspend fun OpenDoorSender2(mainViewModel: MainViewModel, doorId: Long, token: String, slaveToken: String) {
    Log.i("MainViewModel", "send openDoor")
    // Whatever openDoor returns is emitted to openDoorResult without checking.
    mainViewModel.openDoorResult.setValue(
        RestUtil.openDoor(
            doorId,
            token,
            slaveToken
        )
    )
}
