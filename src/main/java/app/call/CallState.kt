package app.call

/** Where the call is: rung (STARTED), being picked up, picked up (video, microphone off), talking (UNMUTED). */
enum class CallState {
    STARTED,
    PREPICKEDUP,
    PICKEDUP,
    UNMUTED
}
