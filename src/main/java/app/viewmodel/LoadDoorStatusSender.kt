package app.viewmodel

import api.RestUtil
import api.PanelRequestCoroutine

suspend fun LoadDoorStatusSender(
    doorId: Long,
    mainViewModel: MainViewModel,
    token: String
) {
    // The result is emitted unchecked; doorStatus observers must handle failures.
    mainViewModel.doorStatus.setValue(
        RestUtil.execute(
            PanelRequestCoroutine(
                doorId, token, null, 4
            )
        )
    )
}
