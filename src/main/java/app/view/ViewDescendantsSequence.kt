/*
 * Lazily yields the view itself, then all descendants when it is a ViewGroup; other views give one
 * element.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

class ViewDescendantsSequence(private val view: View) {
    fun sequence(): Sequence<View> = sequence<View> {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }
}
