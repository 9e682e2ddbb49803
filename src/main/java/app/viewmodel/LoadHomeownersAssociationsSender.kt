/*
 * Unlike the other panel loaders, this stores the raw execute result, so homeownersAssociations
 * observers get successes and ResultCodes alike.
 */
package app.viewmodel

import android.util.Log
import api.RestUtil
import api.PanelRequestCoroutine

suspend fun LoadHomeownersAssociationsSender(
    panelId: Long,
    mainViewModel: MainViewModel,
    token: String
) {
    Log.i("MainViewModel", "get homeownersAssociations")
    mainViewModel.homeownersAssociations.setValue(
        RestUtil.execute(
            PanelRequestCoroutine(
                panelId,
                token,
                null,
                3
            )
        )
    )
}
