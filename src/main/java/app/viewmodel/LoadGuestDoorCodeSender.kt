package app.viewmodel

import api.RestUtil
import api.PanelRequestCoroutine

suspend fun LoadGuestDoorCodeSender(
    apartmentId: Long,
    mainViewModel: MainViewModel,
    token: String
) {
    // The result is emitted unchecked; guestDoorCode observers must handle failures.
    mainViewModel.guestDoorCode.setValue(
        RestUtil.execute(
            PanelRequestCoroutine(
                apartmentId, token, null, 4
            )
        )
    )
}
