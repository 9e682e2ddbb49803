/*
 * Requests panel data into mainViewModel.hierarchy on success. A ResultCode only logs an error and
 * leaves the previous hierarchy untouched.
 */
package app.viewmodel

import android.util.Log
import api.ApiSuccess
import api.ResultCode
import api.RestUtil
import api.PanelRequestCoroutine

suspend fun LoadHierarchySender(
    panelId: Long,
    mainViewModel: MainViewModel,
    token: String
) {
    val result =
        RestUtil.execute(PanelRequestCoroutine(panelId, token, null, 2))
    when(result) {
        is ApiSuccess -> mainViewModel.hierarchy.value = result.data
        is ResultCode -> Log.e("MainViewModel", "hierarchy error $result")
    }
}
