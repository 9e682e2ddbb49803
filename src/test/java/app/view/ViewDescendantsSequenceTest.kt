/*
 * Checks that ViewDescendantsSequence yields a view tree in depth-first pre-order, with the root
 * first.
 */
package app.view

import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewDescendantsSequenceTest {

    /** The view itself comes first, then every descendant depth-first; a leaf yields only itself. */
    @Test
    fun yieldsTheViewThenItsDescendants() {
        val context = RuntimeEnvironment.getApplication()
        val root = FrameLayout(context)
        val inner = FrameLayout(context)
        val leaf = TextView(context)
        val sibling = TextView(context)
        inner.addView(leaf)
        root.addView(inner)
        // Child order follows addView order: inner, then sibling under root, and leaf under inner.
        root.addView(sibling)

        // The leaf appears before sibling, so inner's whole subtree is finished before the walk
        // moves on.
        assertEquals(listOf(root, inner, leaf, sibling), ViewDescendantsSequence(root).sequence().toList())
        assertEquals(listOf(leaf), ViewDescendantsSequence(leaf).sequence().toList())
    }
}
