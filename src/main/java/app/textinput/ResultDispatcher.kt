package app.textinput

import api.CallEventCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import phone.Scope

class ResultDispatcher(private val scope: Scope, private val text: String) {

    suspend fun run() {
        // The call runs off the caller's thread; a null result dispatches nothing.
        val match = withContext(Dispatchers.Default) { CallEventCoroutine(scope, text).run() }
        if (match != null) {
            scope.dispatch(match)
        }
    }
}
