/*
 * Turns the scanner's decoded texts into a flow and drops null texts. Each remaining text goes to
 * QrLinkSubmitCoroutine, and collectLatest cancels a submission that is still running when a newer
 * text arrives.
 */
package app.auth.ui

import by.garrador.homeid.fragment.QrCameraFragment
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun cameraFlowCollector(fragment: QrCameraFragment) {
    callbackFlow<String?> { sendDecodedTexts(fragment) }
        .filterNotNull()
        .collectLatest(QrLinkSubmitCoroutine(fragment, null) as suspend (String) -> Unit)
}
