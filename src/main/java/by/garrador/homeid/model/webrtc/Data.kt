/*
 * Payload with a required event name; every other field is optional and defaults to null.
 */
package by.garrador.homeid.model.webrtc

data class Data(
    val event: String,
    val sdpMLineIndex: Int? = null,
    val sdpMid: String? = null,
    val candidate: String? = null,
    val type: String? = null,
    val sdp: String? = null,
    val sender: String? = null
)
