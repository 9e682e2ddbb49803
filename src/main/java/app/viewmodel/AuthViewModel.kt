/*
 * Holds the OTP screen's results as LiveData: the code-check holders are private, exposed
 * read-only by codeSent and error and written only through signedIn and codeRejected, while the
 * two resend holders are public fields.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ResultCode
import by.garrador.homeid.model.response.OtpResponse
import by.garrador.homeid.model.response.TokenResponse

/** The OTP screen: the code check (codeSent / error) and the resend (resendTime / resendError). */
class AuthViewModel : ViewModel() {
    private val tokens = MutableLiveData<TokenResponse>()
    private val codeError = MutableLiveData<ResultCode>()
    @JvmField
    val resendTime = MutableLiveData<OtpResponse>()
    @JvmField
    val resendError = MutableLiveData<ResultCode>()

    fun codeSent(): LiveData<TokenResponse> = tokens

    fun error(): LiveData<ResultCode> = codeError

    /**
     * Assigning value goes through LiveData.setValue, which throws unless called on the main
     * thread.
     */
    internal fun signedIn(response: TokenResponse) {
        tokens.value = response
    }

    internal fun codeRejected(result: ResultCode) {
        codeError.value = result
    }
}
