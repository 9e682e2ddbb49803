package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiSuccess
import api.OtpRequestCoroutine
import api.RestUtil
import api.ResultCode
import by.garrador.homeid.model.AuthDto
import by.garrador.homeid.model.request.OtpRequest
import by.garrador.homeid.model.response.OtpResponse
import kotlinx.coroutines.launch

/** The phone number screen: asks the server to send the SMS code. */
class PhoneNumberViewModel : ViewModel() {
    /** The request that was sent, with the time from which a new one may be sent; null once handled. */
    private val sendState = SingleLiveEvent<AuthDto>()
    val error = MutableLiveData<ResultCode>()
    /** The name of the chosen country, shown under the number. */
    val status = MutableLiveData<String>()

    fun getSendState(): SingleLiveEvent<AuthDto> = sendState

    fun requestOtp(phoneNumber: String) {
        val request = OtpRequest(phoneNumber, "ANDROID")
        viewModelScope.launch {
            when (val result = RestUtil.execute(OtpRequestCoroutine(0, request))) {
                is ApiSuccess -> sendState.value = AuthDto(request, System.currentTimeMillis() + (result.data as OtpResponse).ttl * 1000L)
                is ResultCode -> error.value = result
            }
        }
    }
}
