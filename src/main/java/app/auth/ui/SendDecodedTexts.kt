package app.auth.ui

import by.garrador.homeid.fragment.QrCameraFragment
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<String?>.sendDecodedTexts(fragment: QrCameraFragment) {
    val codeScanner = fragment.codeScanner
    // trySend never suspends the decoder. A result the channel cannot take is dropped.
    codeScanner.setDecodeCallback { result -> trySend(result.text) }
    // Keeps the decode callback registered until the collector stops listening.
    awaitClose { codeScanner.setDecodeCallback(null) }
}
