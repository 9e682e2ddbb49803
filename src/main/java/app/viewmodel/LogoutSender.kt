/*
 * Calls logout, then signals logoutDone once it returns, whatever the outcome.
 */
package app.viewmodel

import api.RestUtil

suspend fun LogoutSender(
    userId: Long,
    mainViewModel: MainViewModel,
    token: String
) {
    RestUtil.logout(userId, token)
    mainViewModel.logoutDone.value = Unit
}
