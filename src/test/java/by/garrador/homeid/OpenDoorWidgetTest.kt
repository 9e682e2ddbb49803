package by.garrador.homeid

import android.appwidget.AppWidgetManager
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.ImageButton
import api.ApiSuccess
import api.RestUtil
import api.TimestampCoroutine
import backend.Backend
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.AppState

/** The home-screen widget (W1) on a launcher (Robolectric's widget manager), against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class OpenDoorWidgetTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)

    @After
    fun tearDown() {
        Backend.start()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    /** Prefs as sign-in and linking leave them. */
    private fun signedInAndLinked(): Backend.Session {
        val session = backend.signIn("+375291234567", true)
        val panels = runBlocking { RestUtil.execute(TimestampCoroutine(session.panelId, session.token, null, 1)) }
        AppState.prefs.edit().putString("TOKEN", session.token).putLong("PANEL_ID", session.panelId)
            .putString("LINK_INFO", Gson().toJson((panels as ApiSuccess).data)).commit()
        return session
    }

    /** The launcher places the widget (its update) and taps its button. */
    private fun placeAndTap(): Int {
        val id = shadowOf(manager).createWidget(OpenDoorWidget::class.java, R.layout.layout_open_door_widget)
        button(id).performClick()
        idle()
        return id
    }

    private fun button(id: Int) = shadowOf(manager).getViewFor(id).findViewById<ImageButton>(R.id.imageWidgetOpenDoor)

    private fun shown(id: Int) = (button(id).background as ColorDrawable).color

    @Test
    fun aTapOpensTheMainDoorAndTheWidgetShowsIt() {
        val session = signedInAndLinked()
        val id = placeAndTap()
        waitFor("the door opened") { backend.doorOpenings() == listOf("${session.panelId}/entrance") }
        waitFor("green") { shown(id) == app.getColor(R.color.success) }
    }

    @Test
    fun withoutTheServerTheWidgetShowsTheFailure() {
        signedInAndLinked()
        Backend.stop()
        val id = placeAndTap()
        waitFor("red") { shown(id) == app.getColor(R.color.error) }
    }

    @Test
    fun signedOutATapOpensNothing() {
        val id = placeAndTap()
        assertEquals(0, shown(id))
        assertTrue(backend.doorOpenings().isEmpty())
    }
}
