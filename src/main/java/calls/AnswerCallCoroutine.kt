package calls

import by.garrador.homeid.activity.CallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** The call screen's answer, taken after a delay (ms): the answer button's next step, as the state was when asked. */
class AnswerCallCoroutine(
    private val delayMillis: Long,
    private val activity: CallActivity,
    private val unmuted: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        activity.viewModel.answer(activity, unmuted)
    }
}
