/*
 * Loads a panel's door list into mainViewModel.doors on success. A ResultCode is only logged, so
 * doors keeps whatever it held before.
 */
package app.viewmodel

import android.util.Log
import api.ApiSuccess
import api.ResultCode
import api.RestUtil
import api.PanelRequestCoroutine

suspend fun LoadDoorListSender(
    panelId: Long,
    mainViewModel: MainViewModel,
    token: String
) {
    val result =
        RestUtil.execute(PanelRequestCoroutine(panelId, token, null, 1))
    when (result) {
        is ApiSuccess -> mainViewModel.doors
            .value = result.data
        is ResultCode -> Log.e("MainViewModel", "openDoor error $result")
    }
}
