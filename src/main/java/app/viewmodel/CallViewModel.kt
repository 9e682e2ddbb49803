package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ResultCode
import app.call.CallState
import by.garrador.homeid.activity.CallActivity
import by.garrador.homeid.service.CallService
import kotlinx.coroutines.launch

/** The call screen: its one answer button's steps, and their results (a door opened, or a request's error). */
class CallViewModel : ViewModel() {
    private val doorOpened = MutableLiveData<Unit>()
    private val failed = MutableLiveData<ResultCode>()

    fun successEvent(): MutableLiveData<Unit> = doorOpened

    fun errorEvent(): MutableLiveData<ResultCode> = failed

    /** Picks up a rung call, then turns the microphone on (talk), then, once talking, opens the panel's door. */
    fun answer(activity: CallActivity, unmuted: Boolean) {
        viewModelScope.launch {
            when {
                unmuted -> OpenDoorSender(this@CallViewModel)
                CallService.callState.value == CallState.STARTED -> PickupCallSender(activity, this@CallViewModel)
                else -> UnmuteCallSender(activity, this@CallViewModel)
            }
        }
    }
}
