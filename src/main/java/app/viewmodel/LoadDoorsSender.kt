package app.viewmodel

import api.RestUtil

suspend fun LoadDoorsSender(
    doorId: Long,
    mainViewModel: MainViewModel,
    token: String
) {
    // logoutDone is emitted after logout returns; its outcome is not checked.
    RestUtil.logout(doorId, token)
    mainViewModel.logoutDone.value = Unit
}
