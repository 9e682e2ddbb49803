/*
 * Drives OpenDoorWidget through Robolectric's widget manager. Creating a widget runs its update,
 * and a click on its button sends an open-door request. The button's background color shows the
 * result. The tests cover a signed-in, linked user; the same user with the backend stopped; and a
 * user who is signed out.
 */
package by.garrador.homeid

import android.appwidget.AppWidgetManager
import android.graphics.drawable.ColorDrawable
import android.widget.ImageButton
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home-screen widget on a launcher (Robolectric's widget manager), against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class OpenDoorWidgetTest {
    /**
     * Each test instance starts its own backend when the class is built.
     */
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)

    @After
    fun tearDown() {
        // The backend is started again after each test, which matters after the test that stops
        // it.
        Backend.start()
    }

    /** The launcher places the widget (its update) and taps its button. */
    private fun placeAndTap(): Int {
        // Creating the widget runs the provider's update and returns the new widget's id.
        val id = shadowOf(manager).createWidget(OpenDoorWidget::class.java, R.layout.layout_open_door_widget)
        button(id).performClick()
        idle()
        return id
    }

    /**
     * The view is looked up on each call, so checks see the widget as its latest update left it.
     */
    private fun button(id: Int) = shadowOf(manager).getViewFor(id).findViewById<ImageButton>(R.id.imageWidgetOpenDoor)

    /**
     * This cast assumes the background is a plain ColorDrawable.
     */
    private fun shown(id: Int) = (button(id).background as ColorDrawable).color

    @Test
    fun aTapOpensTheMainDoorAndTheWidgetShowsIt() {
        val session = signedInAndLinked(backend)
        val id = placeAndTap()
        // The request is answered off the main thread, so the test polls. The expected opening is
        // the session's panel followed by /entrance.
        waitFor("the door opened") { backend.doorOpenings() == listOf("${session.panelId}/entrance") }
        waitFor("green") { shown(id) == app.getColor(R.color.success) }
    }

    @Test
    fun withoutTheServerTheWidgetShowsTheFailure() {
        signedInAndLinked(backend)
        // The backend is stopped only after sign-in and linking, so just the tap's request fails.
        Backend.stop()
        val id = placeAndTap()
        waitFor("red") { shown(id) == app.getColor(R.color.error) }
    }

    @Test
    fun signedOutATapOpensNothing() {
        val id = placeAndTap()
        // No waiting here: right after the tap the color is still 0, and no opening reached the
        // backend.
        assertEquals(0, shown(id))
        assertTrue(backend.doorOpenings().isEmpty())
    }
}
