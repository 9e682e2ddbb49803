/*
 * Fetches panel data for one panel into mainViewModel.cameras. On a ResultCode it only logs, so
 * cameras keeps its previous value.
 */
package app.viewmodel

import android.util.Log
import api.ApiSuccess
import api.ResultCode
import api.RestUtil
import api.PanelRequestCoroutine

suspend fun LoadCamerasSender(
    panelId: Long,
    mainViewModel: MainViewModel,
    token: String
) {
    val result = RestUtil.execute(
        PanelRequestCoroutine(
            panelId, token, null, 0
        )
    )
    when(result) {
        is ApiSuccess -> mainViewModel.cameras.value = result.data
        is ResultCode -> Log.e("MainViewModel", "cameras error $result")
    }
}
