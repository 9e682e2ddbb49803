package storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import by.garrador.homeid.model.response.Panel
import com.google.gson.Gson

/** Global state of the app: the application and its preferences, set up by the Application class. */
object AppState {
    lateinit var application: Application

    lateinit var prefs: SharedPreferences

    /** Sets up the global state for the application: its preferences. */
    @JvmStatic
    fun setUp(application: Application): Application {
        prefs = application.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        return application
    }

    /** The linked panel: the one in LINK_INFO whose id is PANEL_ID; null before linking. */
    @JvmStatic
    val mainPanel: Panel?
        get() {
            val json = prefs.getString("LINK_INFO", null) ?: return null
            val panelId = prefs.getLong("PANEL_ID", -1)
            return Gson().fromJson(json, Array<Panel>::class.java).firstOrNull { it.panelId == panelId }
        }
}
