/*
 * Outermost wrapper: an event holds only its Params, which hold channel and Data.
 */
package by.garrador.homeid.model.webrtc

data class WebRtcEvent(
    val params: Params
)
