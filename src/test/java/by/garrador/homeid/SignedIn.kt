package by.garrador.homeid

import api.ApiSuccess
import api.RestUtil
import api.TimestampCoroutine
import backend.Backend
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import storage.AppState

/** Prefs as sign-in and linking leave them (TOKEN, PANEL_ID, LINK_INFO) for a user of the replacement backend. */
fun signedInAndLinked(backend: Backend): Backend.Session {
    val session = backend.signIn("+375291234567", true)
    val panels = runBlocking { RestUtil.execute(TimestampCoroutine(session.panelId, session.token, null, 1)) }
    AppState.prefs.edit().putString("TOKEN", session.token).putLong("USER_ID", session.userId)
        .putLong("PANEL_ID", session.panelId).putString("LINK_INFO", Gson().toJson((panels as ApiSuccess).data)).commit()
    return session
}
