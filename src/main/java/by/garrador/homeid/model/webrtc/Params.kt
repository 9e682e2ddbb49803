/*
 * Pairs a channel name with one Data payload; both are required.
 */
package by.garrador.homeid.model.webrtc

data class Params(
    val channel: String,
    val data: Data
)
