/*
 * Runs the BLE controller inside a foreground service. onCreate creates two notification channels
 * through an object reached by casting the controller's component chain. It then builds a silent,
 * ongoing notification that opens MainActivity, promotes the service to the foreground with id 123
 * and takes a partial wake lock that expires after 10 seconds. onStartCommand starts the
 * controller on every start request and asks to be restarted if killed. onDestroy releases the
 * lock, stops the controller and removes the notification. The lifecycle overrides are final, so
 * subclasses cannot change this sequence.
 */
package by.garrador.homeid.service.bluetooth.sdk

import app.common.BleAuthController
import ble.BleServices
import androidx.core.app.NotificationCompat
import app.panel.ComponentHolder
import notification.NotificationChannels
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import by.garrador.homeid.R
import by.garrador.homeid.activity.MainActivity

open class ForegroundService : Service() {
    @JvmField
    var wakeLock: PowerManager.WakeLock? = null

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    final override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    final override fun onCreate() {
        super.onCreate()
        // Each cast throws ClassCastException if a component is not the expected type, failing
        // creation before the service reaches the foreground.
        val channels = (((BleServices.controller(applicationContext).component as ComponentHolder).bleAuthController as BleAuthController).component as NotificationChannels)
        // The last argument is the same string the builder below uses as its channel id.
        channels.createChannel(this, "Foreground Service Channel", "ForegroundService")
        // the channel of the "door opened" notification that a panel in range brings
        channels.createChannel(this, "Door Unlock Channel", "unlockDoorSuccess")
        // Android 12 and later reject a PendingIntent that declares no mutability flag;
        // FLAG_IMMUTABLE exists from M, so older versions pass 0.
        val flags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val notificationIntent = Intent(this, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0, notificationIntent, flags
        )

        val builder = NotificationCompat.Builder(this, "ForegroundService")
        builder.setContentTitle(getString(R.string.foreground_service_info_title))
        builder.setContentText(getString(R.string.foreground_service_info_message))
        builder.setSmallIcon(R.drawable.ic_small_icon)
        builder.setSilent(true)
        // the ongoing-event flag (Notification.FLAG_ONGOING_EVENT)
        builder.setOngoing(true)
        builder.setCategory(Notification.CATEGORY_SERVICE)
        builder.setContentIntent(pendingIntent)
        val notification = builder.build()

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                // The notification id must be non-zero; 123 also identifies the notification for
                // later updates.
                startForeground(123, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            }
            // The overload that takes a service type exists only from Q; earlier versions use the
            // two-argument call.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                startForeground(123, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            }
            else -> startForeground(123, notification)
        }

        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, this.javaClass.canonicalName
        )
        if (wakeLock != null)
            // With the 10 000 ms timeout the lock releases itself after 10 seconds, even while the
            // service keeps running.
            wakeLock!!.acquire(10 * 1000L)
    }

    final override fun onDestroy() {
        // After the timeout the lock is no longer held, and calling release on an unheld lock
        // throws, hence the check.
        if (wakeLock?.isHeld == true) {
            wakeLock!!.release()
            wakeLock = null
        }
        // The controller is stopped unconditionally, without the isRunning check the broadcast
        // receiver makes.
        BleServices.controller(applicationContext).stop(applicationContext)

        // STOP_FOREGROUND_REMOVE exists from N; before that, the boolean overload with true also
        // removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        super.onDestroy()
    }

    final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        BleServices.controller(applicationContext).start(applicationContext)
        // START_STICKY lets the system recreate the service after killing it, possibly with a null
        // intent, which this method never reads.
        return START_STICKY
    }
}
