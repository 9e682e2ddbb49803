package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ResultCode
import by.garrador.homeid.model.request.LinkRequest
import by.garrador.homeid.model.response.LinkResponse
import kotlinx.coroutines.launch

/** Address linking (QR hint and QR camera screens): links the apartment of a link code to the user. */
class QrHintViewModel : ViewModel() {
    private val linked = MutableLiveData<LinkResponse>()
    private val failed = MutableLiveData<ResultCode>()

    fun linkResult(): MutableLiveData<LinkResponse> = linked

    fun error(): MutableLiveData<ResultCode> = failed

    fun submit(userId: Long, token: String, request: LinkRequest) {
        viewModelScope.launch { LinkCodeSender(request, userId, token, this@QrHintViewModel) }
    }
}
