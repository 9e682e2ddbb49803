package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiResult

/**
 * The main screen's results, written by the senders in this package and observed by MainFragment.
 * cameras: Array<Camera>, hierarchy: FeatureResponse, doors: Array<Panel> (the REST answers' payloads).
 */
class MainViewModel : ViewModel() {
    val homeownersAssociations = MutableLiveData<ApiResult>()
    val openDoorResult = MutableLiveData<ApiResult>()
    val slaveOpenDoorResult = MutableLiveData<Triple<ApiResult, Long, String>>()
    val cameras = MutableLiveData<Any>()
    val guestDoorCode = MutableLiveData<ApiResult>()
    val logoutDone = MutableLiveData<Unit>()
    val hierarchy = MutableLiveData<Any>()
    val doors = MutableLiveData<Any>()
}
