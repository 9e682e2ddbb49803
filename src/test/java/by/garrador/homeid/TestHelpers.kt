@file:JvmName("TestHelpers")

package by.garrador.homeid

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.ApiSuccess
import api.RestUtil
import api.PanelRequestCoroutine
import backend.Backend
import com.google.gson.Gson
import java.util.function.BooleanSupplier
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import storage.AppState

/** Prefs as sign-in (TOKEN, CENTRIFUGO_TOKEN, USER_ID) and linking (PANEL_ID, LINK_INFO) leave them for a user of the replacement backend. */
fun signedInAndLinked(backend: Backend): Backend.Session {
    val session = backend.signIn("+375291234567", true)
    val panels = runBlocking { RestUtil.execute(PanelRequestCoroutine(session.panelId, session.token, null, 1)) }
    AppState.prefs.edit().putString("TOKEN", session.token).putString("CENTRIFUGO_TOKEN", session.centrifugoToken).putLong("USER_ID", session.userId)
        .putLong("PANEL_ID", session.panelId).putString("LINK_INFO", Gson().toJson((panels as ApiSuccess).data)).commit()
    return session
}

/** Runs what is due on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until the condition holds (the servers, the stand-ins and the players answer from other threads). */
fun waitFor(what: String, condition: BooleanSupplier) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        idle()
        if (condition.asBoolean) return
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** The view at or under this one that shows the text, or null. */
fun View.findText(text: String): View? {
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
    return null
}
