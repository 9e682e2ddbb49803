package by.garrador.homeid.service.bluetooth.sdk

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import backend.Backend
import by.garrador.homeid.R
import by.garrador.homeid.activity.MainActivity
import by.garrador.homeid.idle
import by.garrador.homeid.signedInAndLinked
import by.garrador.homeid.waitFor
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import storage.AppState

/** Bluetooth proximity: the switch, the SDK's service and scan (Robolectric's scanner), against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class ProximityTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication()
    private val adapter = app.getSystemService(BluetoothManager::class.java).adapter
    private val scanner = run {
        shadowOf(adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        adapter.bluetoothLeScanner
    }

    /** No door opens: a request that was sent would have come back by now. */
    private fun noFurtherOpening(count: Int) {
        Thread.sleep(1000)
        idle()
        assertEquals(count, backend.doorOpenings().size)
    }

    private fun scanning() = shadowOf(scanner).scanCallbacks.isNotEmpty()

    /** A panel advertising the seeded service and this name at this signal level, as the scanner reports it. */
    private fun advertising(name: String, rssi: Int): ScanResult {
        val advertising = byteArrayOf(2, 1, 6, 3, 3, 0x59, 0xFE.toByte(), 10, 9) + name.toByteArray()
        return ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), ScanRecord.parseFromBytes(advertising), rssi, 0)
    }

    /** The seeded panel nearby at this signal level. */
    private fun panelNearby(rssi: Int) {
        shadowOf(scanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertising("PANEL-501", rssi)) }
        idle()
    }

    private fun bluetooth(on: Boolean) {
        shadowOf(adapter).setEnabled(on)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
            .putExtra(BluetoothAdapter.EXTRA_STATE, if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF))
        idle()
    }

    /** The system's permission prompt answered. */
    private fun answer(activity: Activity, granted: Boolean) {
        val prompt = shadowOf(activity).nextStartedActivityForResult.intent
        val names = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (granted) shadowOf(app).grantPermissions(*names)
        val results = IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
        idle()
    }

    private fun dialogButton(which: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick().also { idle() }

    private fun touch(view: Slider, action: Int, x: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, view.height / 2f, 0))
    }

    @Test
    fun theSwitchWalksThePermissionsStartsTheServiceAndTheScanAndTheSliderSetsTheCutoff() {
        signedInAndLinked(backend)
        AppState.prefs.edit().putBoolean("IS_BLE_AUTH_AVAILABLE", true).commit()
        // the calls' permissions are given already, so the screen asks for no others first
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(adapter).setEnabled(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val switch = activity.findViewById<SwitchMaterial>(R.id.switch_ble_auth)

        // refused once: the prompt tells why, and cancelling it turns the switch off
        switch.performClick()
        idle()
        answer(activity, false)
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(switch.isChecked)
        assertFalse(AppState.prefs.getBoolean("IS_BLE_AUTH_ENABLED", true))

        // granted: the Bluetooth permissions, then location all the time, then Bluetooth turned on
        switch.performClick()
        idle()
        answer(activity, true)
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        answer(activity, true)
        val enable = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.action)
        shadowOf(adapter).setEnabled(true)
        shadowOf(activity).receiveResult(enable.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(scanning())

        // the panel's own cutoff (-70): -90 is too far
        panelNearby(-90)
        noFurtherOpening(0)
        // the slider let go at its far end (-100): saved, and -90 is near enough
        val slider = activity.findViewById<Slider>(R.id.rssi_slider)
        touch(slider, MotionEvent.ACTION_DOWN, 0f)
        touch(slider, MotionEvent.ACTION_UP, 0f)
        idle()
        assertEquals("{\"rssi\":100}", AppState.prefs.getString("configuration", null))
        panelNearby(-90)
        waitFor("the door opened") { backend.doorOpenings().size == 1 }

        // off: the service and the scan stop
        switch.performClick()
        idle()
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertFalse(scanning())
    }

    @Test
    fun aPanelInRangeOpensItsMainDoorOnceAWhileAndBluetoothStopsAndStartsTheScan() {
        val session = signedInAndLinked(backend)
        // the yard gate advertises too, as PANEL-502
        val linkInfo = JsonParser.parseString(AppState.prefs.getString("LINK_INFO", null)).asJsonArray
        linkInfo[1].asJsonObject.add("ble", JsonParser.parseString(linkInfo[0].asJsonObject["ble"].toString().replace("501", "502")))
        AppState.prefs.edit().putString("LINK_INFO", linkInfo.toString()).putBoolean("IS_BLE_AUTH_ENABLED", true).commit()
        // the system runs the SDK's service
        Robolectric.buildService(ForegroundService::class.java).create().startCommand(0, 1)
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertNotNull(notifications.getNotificationChannel("unlockDoorSuccess"))
        assertTrue(scanning())

        panelNearby(-60)
        waitFor("the door opened") { backend.doorOpenings() == listOf("${session.panelId}/entrance") }
        waitFor("the door-opened notification") { shadowOf(notifications).allNotifications.any { it.channelId == "unlockDoorSuccess" } }
        // again within the interval: not again
        panelNearby(-60)
        noFurtherOpening(1)
        // one batch with the gate, which is due: it opens, though the first panel is not due yet
        shadowOf(scanner).scanCallbacks.forEach { it.onBatchScanResults(listOf(advertising("PANEL-501", -60), advertising("PANEL-502", -60))) }
        waitFor("the door opened for the gate") { backend.doorOpenings().size == 2 }

        bluetooth(false)
        assertFalse(scanning())
        bluetooth(true)
        assertTrue(scanning())
    }
}
