/*
 * Opens MainActivity for a user set up by signedInAndLinked against a Backend started in setUp,
 * and checks the main fragment's cards, lists, dialogs and saved settings. setUp cuts the network
 * so that Firebase messaging keeps topic subscribe and unsubscribe entries in its local queue,
 * which topicOperations reads back. Tests that stop the server first wait in openingLoadsDone, so
 * only the click they make meets the stopped server. tearDown calls Backend.start after each test,
 * including those that called Backend.stop. The controller field holds the activity opened last,
 * for tests that pause, resume or destroy it.
 */
package by.garrador.homeid.fragment.main

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.RestUtil
import api.PanelRequestCoroutine
import backend.Backend
import by.garrador.homeid.R
import by.garrador.homeid.activity.MainActivity
import by.garrador.homeid.findText
import by.garrador.homeid.idle
import by.garrador.homeid.signedInAndLinked
import by.garrador.homeid.waitFor
import com.google.android.material.card.MaterialCardView
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import storage.AppState

/** The main screen as a signed-in, linked user opens it, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {
    private lateinit var backend: Backend
    private lateinit var session: Backend.Session
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        backend = Backend.start()
        // no network for Firebase: its queued topic operations wait for one
        val app = RuntimeEnvironment.getApplication()
        // A null active network makes the connectivity manager report no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Firebase on this test's application, with an empty topic queue (its store is cached across tests)
        FirebaseApp.getApps(app).forEach { it.delete() }
        // clearCaches is private, so it is reached by reflection; invoke(null) works because the
        // method is static.
        Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredMethod("clearCaches")
            .apply { isAccessible = true }.invoke(null)
        // Initialized only after the old apps are deleted and the cache cleared, so this test's
        // instance starts with an empty topic queue.
        FirebaseApp.initializeApp(app)
    }

    /** Firebase messaging's queue of topic operations ("S!topic" / "U!topic"), kept on the device until it is online. */
    private fun topicOperations() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.google.android.gms.appid", android.content.Context.MODE_PRIVATE)
        .getString("topic_operation_queue", "")!!

    @After
    fun tearDown() {
        Backend.start()
    }

    private fun open(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller.get()
    }

    /** Waits for the loads that opening starts (cameras, features, panels), so that a server stopped after it fails only the requests made then. */
    private fun openingLoadsDone() = waitFor("the opening loads") {
        // PREF_VERSION is read with a default of 1, so 2 means the move to the second prefs
        // version has run, which the last test ties to the first panel list.
        AppState.prefs.contains("CAMERAS") && AppState.prefs.contains("IS_CAMERAS_AVAILABLE") && AppState.prefs.getInt("PREF_VERSION", 1) == 2
    }

    /**
     * Casts the primary navigation fragment; it throws a ClassCastException if another destination
     * is shown.
     */
    private fun MainActivity.fragment(): MainFragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MainFragment

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.rows(): RecyclerView {
        val list = findViewById<RecyclerView>(R.id.slaves_list)
        // Measured and laid out at an exact 1080x2000 on every call, so view holders exist and
        // changed data is bound again before rows are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        return list
    }

    @Test
    fun storedStateIsShown() {
        session = signedInAndLinked(backend)
        // Values the screen shows from storage alone: the guest code, calls switched off and an
        // rssi inside the configuration JSON.
        AppState.prefs.edit().putString("GUEST_DOOR_CODE", "580213").putBoolean("IS_CALLS_ENABLED", false)
            .putString("configuration", "{\"rssi\":60}").commit()
        val activity = open()

        assertEquals("Linden st. 12-42", activity.text(R.id.address_text))
        assertEquals("#42K7319", activity.text(R.id.text_door_code))
        assertEquals("#580213", activity.text(R.id.guest_code_text))
        assertEquals("Entrance", activity.findViewById<View>(R.id.main_door_card).findViewById<TextView>(R.id.title_text).text)
        assertFalse(activity.findViewById<com.google.android.material.switchmaterial.SwitchMaterial>(R.id.switch_calls).isChecked)
        // The stored rssi of 60 is shown negated, as -60.
        assertEquals("-60", activity.text(R.id.text_rssi_value))
        // every lock but the master's main door is a row
        val rows = activity.rows()
        assertEquals(4, rows.adapter!!.itemCount)
        assertNotNull(rows.findText("Basement"))
    }

    @Test
    fun freshPanelsFeaturesAndCamerasAreLoadedOnOpen() {
        session = signedInAndLinked(backend)
        val activity = open()
        openingLoadsDone()
        // Nothing stored the flag before opening, so true here comes from the features load.
        assertTrue(AppState.prefs.getBoolean("IS_BLE_AUTH_AVAILABLE", false))
        assertEquals("#580213", activity.text(R.id.guest_code_text))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.camera_button).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ble_auth_layout).visibility)
        // An S! entry for the apartment's topic means a subscription was queued; with no network
        // it stays in the queue.
        waitFor("the apartment's push topic") { topicOperations().contains("S!apartment_${session.apartmentId}") }
    }

    @Test
    fun theMainDoorOpensWithItsResultShown() {
        session = signedInAndLinked(backend)
        val activity = open()
        activity.findViewById<View>(R.id.main_door_card).performClick()
        // The backend records the opening as panel id and door name.
        waitFor("the door opened") { backend.doorOpenings().contains("${session.panelId}/entrance") }
        waitFor("the snackbar") { activity.window.decorView.findText("Door opened") != null }
        val card = activity.findViewById<MaterialCardView>(R.id.main_door_card)
        // The card's outline reports the result: the success color here, the error color when the
        // server is down.
        assertEquals(activity.getColor(R.color.success), card.strokeColorStateList!!.defaultColor)
    }

    @Test
    fun withoutTheServerTheMainDoorShowsNoConnection() {
        session = signedInAndLinked(backend)
        val activity = open()
        openingLoadsDone()
        // Stopped only after the opening loads have finished, so the door request is the one that
        // fails.
        Backend.stop()
        activity.findViewById<View>(R.id.main_door_card).performClick()
        waitFor("the snackbar") { activity.window.decorView.findText("No connection to the server") != null }
        val card = activity.findViewById<MaterialCardView>(R.id.main_door_card)
        assertEquals(activity.getColor(R.color.error), card.strokeColorStateList!!.defaultColor)
        assertTrue(backend.doorOpenings().isEmpty())
    }

    @Test
    fun anotherDoorOpensFromTheListAndItsRowFlashes() {
        session = signedInAndLinked(backend)
        val activity = open()
        val rows = activity.rows()
        val basement = rows.findText("Basement")!!
        (basement.parent.parent as MaterialCardView).performClick()
        waitFor("the basement opened") { backend.doorOpenings().contains("${session.panelId}/basement") }
        // rows() lays the list out again on each check, so the card read is the one bound after
        // the flash.
        waitFor("the row outlined green") {
            activity.rows()
            val card = rows.findText("Basement")!!.parent.parent as MaterialCardView
            card.strokeColorStateList?.defaultColor == activity.getColor(R.color.success)
        }
    }

    @Test
    fun theGuestCodeIsRegeneratedAtMostOncePerFourHours() {
        session = signedInAndLinked(backend)
        AppState.prefs.edit().putString("GUEST_DOOR_CODE", "580213").commit()
        val activity = open()
        val card = activity.findViewById<MaterialCardView>(R.id.refresh_card)
        assertTrue(card.isEnabled)
        card.performClick()
        // The stored code changes once the backend answers with a new one.
        waitFor("a new guest code") { AppState.prefs.getString("GUEST_DOOR_CODE", null) != "580213" }
        val code = AppState.prefs.getString("GUEST_DOOR_CODE", null)
        assertEquals("#$code", activity.text(R.id.guest_code_text))
        assertTrue(AppState.prefs.getLong("LAST_GUEST_DOOR_CODE_CHANGE", 0) > 0)
        // changed just now: the card stays off, telling when it comes back
        assertFalse(card.isEnabled)
        // Right after a change the whole four hours remain.
        assertEquals("Change available in 4 h", activity.text(R.id.refresh_text))
        // The card stays off across pause and resume, not only until the screen is next refreshed.
        controller.pause().resume()
        assertFalse(activity.findViewById<View>(R.id.refresh_card).isEnabled)
    }

    @Test
    fun theHomeownersPanelLoadsItsTextAndLogo() {
        session = signedInAndLinked(backend)
        val activity = open()
        // binding is nullable; the !! fails the test if the fragment has no views.
        val layout = activity.fragment().binding!!.homeownersAssociationLayout
        layout.parentLayout.performClick()
        waitFor("the homeowners association") {
            // Both the saved logo and the expanded panel are required before the text is read.
            AppState.prefs.contains("HOMEOWNERS_LOGO") && layout.isExpanded
        }
        val text = activity.text(R.id.homeowners_association_text)
        // The text is the assertion's message, so a failure shows what was loaded.
        assertTrue(text, text.contains("Linden 12"))
        assertTrue(AppState.prefs.getString("HOMEOWNERS_LOGO", "")!!.endsWith("files/hoa-logo.png"))
    }

    @Test
    fun aThemeIsSavedAndApplied() {
        session = signedInAndLinked(backend)
        val activity = open()
        activity.findViewById<View>(R.id.theme_5_orange).performClick()
        idle()
        assertEquals(R.style.AppThemeOrange, AppState.prefs.getInt("THEME", 0))
        // The controller is read again in case applying the theme recreated the activity;
        // colorPrimary is then resolved from that activity's theme.
        val recreated = controller.get()
        val value = android.util.TypedValue()
        recreated.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true)
        assertEquals(0xFFF57C00.toInt(), value.data)
    }

    @Test
    fun theCallsSwitchIsSaved() {
        session = signedInAndLinked(backend)
        val activity = open()
        activity.findViewById<View>(R.id.switch_calls).performClick()
        // The click flips the switch on, and false is saved at once with no wait.
        assertFalse(AppState.prefs.getBoolean("IS_CALLS_ENABLED", true))
    }

    @Test
    fun theHelpDialogShows() {
        session = signedInAndLinked(backend)
        val activity = open()
        activity.findViewById<View>(R.id.header_image).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.window!!.decorView.findText("Help"))
    }

    @Test
    fun theDoorCodePanelExpandsTheRecoveryDialogShowsAndTheDrawerOpens() {
        session = signedInAndLinked(backend)
        val activity = open()
        val doorCode = activity.fragment().binding!!.doorCodeLayout
        doorCode.parentLayout.performClick()
        idle()
        assertTrue(doorCode.isExpanded)
        // Expansion is checked by the second layout getting a positive height, not only by the
        // flag.
        assertTrue(doorCode.secondLayout.layoutParams.height > 0)
        doorCode.parentLayout.performClick()
        idle()
        assertFalse(doorCode.isExpanded)

        activity.findViewById<View>(R.id.action_icon).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text as android.text.Spanned
        // The recovery message carries exactly one DrawableSpan, an image inside the text.
        assertEquals(1, message.getSpans(0, message.length, spans.DrawableSpan::class.java).size)
        dialog.dismiss()

        val drawer = activity.fragment().binding!!.drawer
        activity.findViewById<View>(R.id.menu_button).performClick()
        // the drawer slides in: its animation steps run as it is drawn
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            // Each pass runs 50 ms of the main looper and then one scroll step, so twenty passes
            // give the drawer one second of simulated time to slide in.
            drawer.computeScroll()
        }
        assertTrue(drawer.isDrawerOpen(androidx.core.view.GravityCompat.END))
    }

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id

    @Test
    fun theAppRoutesByTheStoredState() {
        // With nothing stored, the app opens on the greeting.
        assertEquals(R.id.greetingFragment, open().destination())
        controller.pause().stop().destroy()

        // Signed in without linking: only the session's token and user id are stored, and the app
        // routes to the QR hint with both as arguments.
        session = backend.signIn("+375291234567", false)
        AppState.prefs.edit().putString("TOKEN", session.token).putLong("USER_ID", session.userId).commit()
        val linking = open()
        assertEquals(R.id.qrHintFragment, linking.destination())
        val args = (linking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireArguments()
        assertEquals(session.userId, args.getLong("userId"))
        assertEquals(session.token, args.getString("token"))
        controller.pause().stop().destroy()

        session = signedInAndLinked(backend)
        assertEquals(R.id.mainFragment, open().destination())
    }

    @Test
    fun logoutClearsTheStateAndLeavesTheMainScreen() {
        session = signedInAndLinked(backend)
        AppState.prefs.edit().putString("PUSH_TOKEN", "push-1").putInt("THEME", R.style.AppThemeRed).commit()
        val activity = open()
        activity.findViewById<View>(R.id.logout_button).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the greeting") { controller.get().destination() == R.id.greetingFragment }
        // Logout clears every key except PUSH_TOKEN, which keeps its value.
        assertEquals(setOf("PUSH_TOKEN"), AppState.prefs.all.keys)
        assertEquals("push-1", AppState.prefs.getString("PUSH_TOKEN", null))
        // A U! entry for the apartment's topic is the queued unsubscribe.
        waitFor("the apartment's push topic left") { topicOperations().contains("U!apartment_${session.apartmentId}") }
        // the session is gone on the server too
        val after = runBlocking { RestUtil.execute(PanelRequestCoroutine(session.panelId, session.token, null, 1)) }
        assertEquals(401, (after as api.ResultCode).code)
    }

    @Test
    fun theFullScreenIntentPromptOpensTheSystemSetting() {
        session = signedInAndLinked(backend)
        val activity = open()
        // the calls' permissions answered: a dialog offers the setting too
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_CANCELED, null)
        idle()
        shadowOf(activity).clearNextStartedActivities()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The dialog's positive button opens a settings screen for this app, given as package:
        // followed by the package name.
        assertEquals("package:" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)
        val prompt = activity.findViewById<View>(R.id.text_full_screen_intent)
        assertEquals(View.VISIBLE, prompt.visibility)
        // Cleared so the next started activity read is the one the prompt starts.
        shadowOf(activity).clearNextStartedActivities()
        prompt.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // The prompt opens the platform's full-screen-intent setting for this app.
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, started.action)
        assertEquals("package:" + activity.packageName, started.dataString)
    }

    @Test
    fun aGuestCodeThatDoesNotComeLeavesTheOldOneOutlinedRed() {
        session = signedInAndLinked(backend)
        AppState.prefs.edit().putString("GUEST_DOOR_CODE", "580213").commit()
        val activity = open()
        openingLoadsDone()
        // Stopped after the opening loads, so only the new guest code request fails.
        Backend.stop()
        val card = activity.findViewById<MaterialCardView>(R.id.refresh_card)
        card.performClick()
        waitFor("the red outline") { card.strokeColorStateList?.defaultColor == activity.getColor(R.color.error) }
        assertEquals("580213", AppState.prefs.getString("GUEST_DOOR_CODE", null))
        // No change time is stored, so the four-hour wait does not start.
        assertFalse(AppState.prefs.contains("LAST_GUEST_DOOR_CODE_CHANGE"))
        assertEquals("#580213", activity.text(R.id.guest_code_text))
        // no change was made, so it may be tried again
        assertTrue(card.isEnabled)
    }

    @Test
    fun prefsOfTheFirstVersionAreMovedOnTheFirstPanelList() {
        session = signedInAndLinked(backend)
        // Keys of the first prefs version: the old push token name, an old BLE flag and two values
        // the move removes.
        AppState.prefs.edit().putString("PUSH_TOKEN_PREF", "push-old").putBoolean("IS_BLE_AUTH_AVAILABLE_ENABLED", true)
            .putString("DOOR_CODE", "1111").putString("ADDRESS_STREET", "Old st.").commit()
        open()
        waitFor("the version 2 prefs") { AppState.prefs.getInt("PREF_VERSION", 1) == 2 }
        assertEquals("push-old", AppState.prefs.getString("PUSH_TOKEN", null))
        // Only the presence of the new BLE key is checked, not its value.
        assertTrue(AppState.prefs.contains("IS_BLE_AUTH_AVAILABLE"))
        for (old in listOf("PUSH_TOKEN_PREF", "DOOR_CODE", "ADDRESS_STREET")) assertFalse(old, AppState.prefs.contains(old))
    }
}
