// Stands in for com.redmadrobot:input-mask-android (not served here): the text-with-caret value that
// app.media.SampleStreamWrapper's caret iteration reads.
package com.redmadrobot.inputmask.model

/** A text, the caret's position in it, and which way the caret moves on insertion. */
data class CaretString(val string: String, val caretPosition: Int, val caretGravity: CaretGravity) {
    sealed class CaretGravity {
        class Forward : CaretGravity()
        class Backward : CaretGravity()
    }
}
