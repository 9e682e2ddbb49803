/*
 * Robolectric tests that run FragmentClickListener and TextChangeWatcher against real library
 * objects. The targets are a date picker shown in a live activity, player controls with a track
 * selector and settings lists, and an appcompat SearchView. Each test builds the target, fires the
 * listener directly or through a view click, and drains the main looper wherever the effect is
 * posted rather than immediate. Within one test, the steps share the same PlayerControls and track
 * selector, so each step starts from the state the earlier one left.
 */
package app.auth.ui

import by.garrador.homeid.R

import android.animation.ValueAnimator
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.datepicker.MaterialDatePicker
import controls.ControlsLayoutManager
import controls.PlayerControls
import controls.TrackListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** FragmentClickListener kinds 6-11 (the date picker's and the video player controls' clicks) and TextChangeWatcher's search kind. */
@RunWith(RobolectricTestRunner::class)
class LibraryClickKindsTest {
    /**
     * The activity is built through its whole setup, so fragments can be shown in it and views
     * attached to it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val controls = PlayerControls(activity, "Speed", "Audio")

    /**
     * Drains the main looper, so posted work such as fragment transactions finishes before the
     * next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Kind 6 closes the date picker; kind 7 flips full screen and tells the listener. */
    @Test
    fun datePickerAndFullScreen() {
        val picker = MaterialDatePicker.Builder.datePicker().build()
        picker.show(activity.supportFragmentManager, "date")
        // show commits a fragment transaction, so isAdded only turns true after the looper has
        // run.
        idle()
        assertTrue(picker.isAdded)
        // Kind 6 needs only the picker, so the clicked view is a throwaway.
        FragmentClickListener(6, picker).onClick(View(activity))
        idle()
        // The dismissal is also a transaction, which is why a second idle is needed before the
        // check.
        assertFalse(picker.isAdded)

        val changes = mutableListOf<Boolean>()
        FragmentClickListener(7, controls).onClick(controls)
        // Without a listener set, kind 7 leaves full screen off.
        assertFalse(controls.isFullScreen)
        controls.onFullScreenModeChangedListener = StyledPlayerControlView.OnFullScreenModeChangedListener { changes += it }
        FragmentClickListener(7, controls).onClick(controls)
        FragmentClickListener(7, controls).onClick(controls)
        // With the listener set, two clicks flip full screen on and then off, and each flip
        // reports its new state.
        assertEquals(listOf(true, false), changes)
    }

    /** Kind 8 resets the audio renderers to automatic selection; kind 10 turns off text tracks. */
    @Test
    fun trackListResets() {
        // One group holding a single empty format is enough for an override at group 0, track 0.
        val groups = TrackGroupArray(TrackGroup(Format.Builder().build()))
        val override = DefaultTrackSelector.SelectionOverride(0, 0)
        val trackSelector = DefaultTrackSelector(activity)
        // Renderer 1 gets an override and is disabled. Renderer 2 gets only an override, so the
        // test can tell which renderer each kind touches.
        trackSelector.setParameters(trackSelector.buildUponParameters()
            .setSelectionOverride(1, groups, override).setRendererDisabled(1, true)
            .setSelectionOverride(2, groups, override))

        FragmentClickListener(8, TrackListAdapter(controls, listOf(1))).onClick(controls)
        // Before the controls have a track selector, kind 8 changes nothing: the override on
        // renderer 1 survives.
        assertTrue(trackSelector.parameters.hasSelectionOverride(1, groups))

        controls.trackSelector = trackSelector
        // Once the selector is set, kind 8 for renderer list [1] clears that override and enables
        // the renderer again.
        FragmentClickListener(8, TrackListAdapter(controls, listOf(1))).onClick(controls)
        assertFalse(trackSelector.parameters.hasSelectionOverride(1, groups))
        assertFalse(trackSelector.parameters.getRendererDisabled(1))
        // Renderer 2 is outside the list, so its override stays. The audio row's subtext at index
        // 1 becomes Auto.
        assertTrue(trackSelector.parameters.hasSelectionOverride(2, groups))
        assertEquals("Auto", controls.settingsAdapter.subtexts[1])

        // Kind 10 for renderer list [2] clears renderer 2's override and sets the disabled text
        // track flags to the value asserted below.
        FragmentClickListener(10, TrackListAdapter(controls, listOf(2))).onClick(controls)
        assertFalse(trackSelector.parameters.hasSelectionOverride(2, groups))
        assertEquals(-3, trackSelector.parameters.disabledTextTrackSelectionFlags)
    }

    /** Kind 9: row 0 opens the speed list and row 1 the audio list; a row no longer shown only closes. */
    @Test
    fun settingsRowsOpenTheirLists() {
        activity.setContentView(controls)
        // The controls are attached and also serve as their own settings button, so the settings
        // window has an attached view to show from.
        controls.settingsButton = controls
        val speed = PlayerControls(activity, "0.5x", "1x").settingsAdapter
        // Two throwaway controls supply adapters whose rows are the speed labels and the audio
        // label.
        val audio = PlayerControls(activity, "Auto").settingsAdapter
        controls.speedAdapter = speed
        controls.audioTrackAdapter = audio
        // The list is measured and laid out by hand, so view holders exist for rows 0 and 1
        // without a frame pass.
        controls.settingsView.measure(500, 500)
        controls.settingsView.layout(0, 0, 500, 500)
        val rows = (0..1).map { controls.settingsView.findViewHolderForAdapterPosition(it)!! }

        // Clicking row 1 opens the settings window with the audio list in it.
        rows[1].itemView.performClick()
        assertTrue(controls.settingsWindow.isShowing)
        assertSame(audio, controls.settingsView.adapter)

        // Putting the main adapter back and laying out again rebinds the rows, so row 0 can be
        // clicked afresh.
        controls.settingsView.adapter = controls.settingsAdapter
        controls.settingsView.measure(500, 500)
        controls.settingsView.layout(0, 0, 500, 500)
        controls.settingsView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertSame(speed, controls.settingsView.adapter)

        controls.settingsView.measure(500, 500)
        controls.settingsView.layout(0, 0, 500, 500)
        // After the swap to the speed list, one holder from the first pair is no longer attached.
        // Kind 9 on that holder only closes the window.
        val stale = rows.first { it.itemView.parent == null }
        FragmentClickListener(9, stale).onClick(stale.itemView)
        assertFalse(controls.settingsWindow.isShowing)
    }

    /** Kind 11 starts the overflow animator of the clicked button and restarts the hide timeout. */
    @Test
    fun overflowButtonsAnimate() {
        // Counts calls of the hide callback.
        var hidden = 0
        activity.setContentView(controls)
        val show = ValueAnimator.ofFloat(0f, 1f)
        val hide = ValueAnimator.ofFloat(1f, 0f)
        // The timeout is 3000 ms. The show and hide animators are passed in, so the test can see
        // which one starts.
        val layoutManager = ControlsLayoutManager(controls, { hidden++ }, 3000, show, hide)
        val button = View(activity)

        // The clicked view's id, not the view itself, decides which animator kind 11 starts.
        button.id = com.google.android.exoplayer2.ui.R.id.exo_overflow_show
        FragmentClickListener(11, layoutManager).onClick(button)
        assertTrue(show.isStarted)
        assertFalse(hide.isStarted)
        button.id = com.google.android.exoplayer2.ui.R.id.exo_overflow_hide
        FragmentClickListener(11, layoutManager).onClick(button)
        assertTrue(hide.isStarted)

        // No virtual time passed between the two clicks, so at 2999 ms the hide callback has not
        // run yet.
        shadowOf(Looper.getMainLooper()).idleFor(2999, TimeUnit.MILLISECONDS)
        assertEquals(0, hidden)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS)
        // At 3000 ms the callback runs exactly once, so two clicks did not leave two pending
        // timeouts.
        assertEquals(1, hidden)
    }

    /** The search kind on the SearchView's own field tells the filter once, without looping; on another field it sets the query. */
    @Test
    fun searchWatcherMirrorsQueries() {
        val search = SearchView(activity)
        val queries = mutableListOf<String>()
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = false
            override fun onQueryTextChange(newText: String): Boolean { queries += newText; return true }
        })
        val field = search.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        // The watcher is on the SearchView's own text field, which already reports each change to
        // the query listener.
        field.addTextChangedListener(TextChangeWatcher(3, search))
        field.setText("be")
        // Only one entry: the watcher did not push the text back into the SearchView, which would
        // have reported it a second time.
        assertEquals(listOf("be"), queries)

        val other = EditText(activity)
        other.addTextChangedListener(TextChangeWatcher(3, search))
        other.setText("by")
        // On an unrelated field, the watcher copies the text into the SearchView's query.
        assertEquals("by", search.query.toString())
        // The SearchView reports the copied query once, so the list grows by exactly one entry.
        assertEquals(listOf("be", "by"), queries)
    }
}
