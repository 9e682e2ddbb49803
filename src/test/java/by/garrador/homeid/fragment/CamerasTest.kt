/*
 * Checks the camera list and CameraActivity for a user set up by signedInAndLinked, against a
 * Backend and a Cameras server started in setUp that serves the rtsp links. setUp adds an H.264
 * decoder to Robolectric's codec list, and extends the stored LINK_INFO with a renamed copy of its
 * second entry, whose doors the server refuses. Tests either open the list from MainActivity and
 * tap a row, which starts CameraActivity by intent, or build CameraActivity directly from a Camera
 * through screen. Playback is checked by the DESCRIBE requests the camera server records, and the
 * rule runs a failed test once more only when the log shows the RTSP race.
 */
package by.garrador.homeid.fragment

import android.content.Intent
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.ui.ActionCameraListFragmentToCameraActivity
import backend.Backend
import by.garrador.homeid.R
import by.garrador.homeid.activity.CameraActivity
import by.garrador.homeid.activity.MainActivity
import by.garrador.homeid.findText
import by.garrador.homeid.idle
import by.garrador.homeid.signedInAndLinked
import by.garrador.homeid.waitFor
import by.garrador.homeid.model.response.Camera
import cameras.Cameras
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaCodecList
import storage.AppState

/** The camera list and the camera screen of a signed-in, linked user, against the backend and camera stand-ins. */
@RunWith(RobolectricTestRunner::class)
class CamerasTest {
    private lateinit var backend: Backend
    private lateinit var cameras: Cameras

    @Before
    fun setUp() {
        // the device's H.264 decoder (Robolectric's list of media codecs is empty), so that the players pick the track
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.decoder").setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1280, 720))
                .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileBaseline; level = CodecProfileLevel.AVCLevel31 }))
                .setColorFormats(intArrayOf(android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()).build())
        backend = Backend.start()
        cameras = Cameras.start()
        signedInAndLinked(backend)
        // the linked panels, and one the server does not know (its doors are refused)
        val linkInfo = JsonParser.parseString(AppState.prefs.getString("LINK_INFO", null)).asJsonArray
        // Copies the second entry as text, turning each 502 into 999 and Yard gate into Garage, so
        // the door list gains Garage under the new entry.
        linkInfo.add(JsonParser.parseString(linkInfo[1].toString().replace("502", "999").replace("Yard gate", "Garage")))
        // Committed before any activity is built, so every screen reads the extended list.
        AppState.prefs.edit().putString("LINK_INFO", linkInfo.toString()).commit()
    }

    /**
     * ExoPlayer 2.14.2's RTSP period can lose a race between its threads, more often on a loaded machine: its loader
     * asks for a track before the playback thread has listed it (an IndexOutOfBoundsException in
     * RtspMediaPeriod.InternalListener.track, logged by LoadTask), and the player stops with a source error, so that
     * what a test waits for next never comes. A test that failed after it runs once more.
     */
    @get:Rule
    val rtspRaceRunsAgain = TestRule { test, _ ->
        object : Statement() {
            // Only an AssertionError leads to a second run; any other exception fails the test at
            // once.
            override fun evaluate() {
                try {
                    test.evaluate()
                } catch (failure: AssertionError) {
                    // The failure is rethrown unless LoadTask logged the track lookup in
                    // RtspMediaPeriod's listener, so ordinary failures are not retried.
                    if (ShadowLog.getLogsForTag("LoadTask").none { "RtspMediaPeriod\$InternalListener.track" in it.msg }) throw failure
                    // Clearing the log keeps the first run's entries out of the second run; a
                    // failure in the second run is thrown as it is, with no third run.
                    ShadowLog.clear()
                    test.evaluate()
                }
            }
        }
    }

    /**
     * Lays the list out at an exact 1080x2400 so view holders exist for its rows; apply returns
     * the same list for chaining.
     */
    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2400)
    }

    /** The main screen, and the camera list opened by its camera button. */
    private fun openList(): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val cameraButton = main.get().findViewById<View>(R.id.camera_button)
        // The camera button is clicked only after it becomes visible, which happens once the
        // cameras are loaded.
        waitFor("the cameras loaded") { cameraButton.visibility == View.VISIBLE }
        cameraButton.performClick()
        idle()
        return main
    }

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id

    /** Taps a row of the list: the camera screen, as the intent it started opens it. */
    private fun ActivityController<MainActivity>.tapRow(position: Int): ActivityController<CameraActivity> {
        get().findViewById<RecyclerView>(R.id.recycler).laidOut().findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<View>(R.id.camera_player).performClick()
        // Robolectric records started activities instead of launching them, so the intent is read
        // here and CameraActivity is built from it.
        val started = shadowOf(get()).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, started.component!!.className)
        // MainActivity is paused and stopped as a covered activity would be; the caller drives
        // both controllers from here on.
        pause().stop()
        return Robolectric.buildActivity(CameraActivity::class.java, started).setup()
    }

    /**
     * Builds the screen from the navigation action's arguments, the same extras a tap on the list
     * passes, without going through the list.
     */
    private fun screen(camera: Camera) = Robolectric.buildActivity(CameraActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CameraActivity::class.java).putExtras(ActionCameraListFragmentToCameraActivity(camera).arguments)).setup()

    @Test
    fun theCameraButtonListsTheCamerasWithTheirPreviewsAndARowOpensItsCamera() {
        val main = openList()
        assertEquals(R.id.cameraListFragment, main.get().destination())
        assertEquals(2, main.get().findViewById<RecyclerView>(R.id.recycler).laidOut().adapter!!.itemCount)
        // Each row's preview asks for its camera's low link, one DESCRIBE per camera.
        waitFor("each preview asking for its link") {
            cameras.requests().containsAll(listOf("DESCRIBE /cameras/1/low", "DESCRIBE /cameras/2/low"))
        }
        // the rows bound again: each old preview player is let go, and its playback thread ends
        val list = main.get().findViewById<RecyclerView>(R.id.recycler)
        // The players are taken before rebinding, since afterwards the rows may hold new ones.
        val previews = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<StyledPlayerView>(R.id.camera_player).player as ExoPlayer }
        list.adapter!!.notifyDataSetChanged()
        list.laidOut()
        // Waits until no old preview's playback thread is still alive, showing each player was
        // released when its row was bound again.
        waitFor("the old previews released") { previews.none { it.playbackLooper.thread.isAlive } }
        // Row 1 is the second camera, whose title is Yard gate.
        val screen = main.tapRow(1)
        assertEquals("Yard gate", screen.get().findViewById<TextView>(R.id.camera_title).text.toString())
        screen.pause().stop().destroy()
    }

    @Test
    fun theCameraScreenPlaysSwitchesQualityOpensDoorsAndCloses() {
        // The fourth argument is the low link and the fifth the high link, as the DESCRIBE
        // requests below show for the first and second source buttons.
        val camera = Camera(1, 501, "Entrance", "rtsp://${cameras.host()}/cameras/1/low", "rtsp://${cameras.host()}/cameras/1/high", false)
        val controller = screen(camera)
        val activity = controller.get()
        assertEquals("Entrance", activity.findViewById<TextView>(R.id.camera_title).text.toString())
        waitFor("the link played") { "DESCRIBE /cameras/1/low" in cameras.requests() }

        val first = activity.findViewById<TextView>(R.id.camera_source_first)
        val second = activity.findViewById<TextView>(R.id.camera_source_second)
        second.performClick()
        waitFor("the quality link played") { "DESCRIBE /cameras/1/high" in cameras.requests() }
        assertEquals(activity.getColor(R.color.camera_source_on), second.currentTextColor)
        assertEquals(activity.getColor(R.color.camera_source_off), first.currentTextColor)
        first.performClick()
        // Counting to 2 separates the switch back from the first play, since the low link had
        // already been asked for once.
        waitFor("the link played again") { cameras.requests().count { it == "DESCRIBE /cameras/1/low" } == 2 }
        assertEquals(activity.getColor(R.color.camera_source_on), first.currentTextColor)

        val doors = activity.findViewById<RecyclerView>(R.id.camera_doors).laidOut()
        // The count includes the Garage door from the entry copied in setUp.
        assertEquals(7, doors.adapter!!.itemCount)
        (doors.findText("Basement")!!.parent.parent as View).performClick()
        // The backend records each opening as entry number and door name, here 501/basement, and
        // the screen shows the Door opened banner.
        waitFor("the basement opened with the banner") {
            "501/basement" in backend.doorOpenings() && activity.window.decorView.findText("Door opened") != null
        }
        (doors.laidOut().findText("Garage")!!.parent.parent as View).performClick()
        // Garage sits on the entry the server does not know, so the opening is refused and the
        // generic error is shown.
        waitFor("the refusal shown") { activity.window.decorView.findText("Something went wrong, try again") != null }

        activity.findViewById<View>(R.id.camera_close).performClick()
        // Close finishes the activity; the controller is then taken through pause, stop and
        // destroy before the next screen is built.
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()

        val back = screen(camera)
        // A back press must finish the screen just as close does.
        back.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(back.get().isFinishing)
        back.pause().stop().destroy()
    }

    @Test
    fun aCameraWithoutItsLinkPlaysItsQualityLinkAndHidesTheFirstButton() {
        // A link of a single space counts as absent: the screen plays the high link and hides the
        // first source button.
        val screen = screen(Camera(1, 501, "Entrance", " ", "rtsp://${cameras.host()}/cameras/1/high", false))
        waitFor("the quality link played") { "DESCRIBE /cameras/1/high" in cameras.requests() }
        assertEquals(View.GONE, screen.get().findViewById<View>(R.id.camera_source_first).visibility)
        screen.pause().stop().destroy()
    }

    @Test
    fun closingTheCameraScreenReturnsToTheListAndComingBackFromHomeToTheMainScreen() {
        val main = openList()
        val closed = main.tapRow(0)
        closed.get().findViewById<View>(R.id.camera_close).performClick()
        // The order follows the platform: the camera screen pauses, the list returns to the front,
        // and only then is the camera screen stopped and destroyed.
        closed.pause()
        main.restart().start().resume()
        closed.stop().destroy()
        idle()
        assertEquals(R.id.cameraListFragment, main.get().destination())

        // Home on the camera screen, then back to the app: the screen finishes itself and the list leaves too
        val left = main.tapRow(0).pause().stop()
        // Restarting the stopped camera screen stands for the return from Home, where it finishes
        // itself.
        left.restart().start().resume()
        assertTrue(left.get().isFinishing)
        left.pause()
        main.restart().start().resume()
        left.stop().destroy()
        idle()
        // After that return the main activity is on mainFragment, not on the camera list.
        assertEquals(R.id.mainFragment, main.get().destination())
    }
}
