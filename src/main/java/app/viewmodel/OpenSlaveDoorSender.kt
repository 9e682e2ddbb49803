package app.viewmodel

import android.util.Log
import api.RestUtil

suspend fun OpenSlaveDoorSender(mainViewModel: MainViewModel, doorId: Long, token: String, slaveToken: String) {
    Log.i("MainViewModel", "send slave openDoor")
    // doorId and token travel with the result, so the observer can tell which door it answers.
    mainViewModel.slaveOpenDoorResult.setValue(
        Triple(
            RestUtil.openDoor(
                doorId,
                token,
                slaveToken
            ),
            doorId,
            token
        )
    )
}
