/*
 * Builds the notification plumbing a running call service needs. The constructor creates one
 * PendingIntent that opens CallActivity with the PICKUP_ON_CREATE extra, preceded by any parent
 * activities declared for it, much as TaskStackBuilder would. On Android O and later it also
 * creates two notification channels if they are missing: "notification_channel_calls" at high
 * importance and with no sound, and "notification_channel_service" at low importance. All work
 * happens once in the constructor, and the results are kept in final fields for the service to
 * use.
 */
package app.call;

import by.garrador.homeid.R;

import androidx.core.app.NavUtils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import by.garrador.homeid.activity.CallActivity;
import by.garrador.homeid.service.CallService;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CallNotificationHelper extends ContextWrapper {

    /**
     * Null when the system service cannot be obtained; channel setup is then skipped.
     */
    public final NotificationManager notificationManager;
    public final PendingIntent contentIntent;
    public final int pendingIntentFlags;

    // region Constructor
    public CallNotificationHelper(final CallService base) {
        super(base);
        final NotificationManager manager =
                (NotificationManager) ContextCompat.getSystemService(this, NotificationManager.class);
        this.notificationManager = manager;
        // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE from API 23 on
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        final int sdkInt = Build.VERSION.SDK_INT;
        // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT alone.
        // That flag makes a later build with the same request code replace the extras of an
        // earlier one.
        if (sdkInt >= Build.VERSION_CODES.M) flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        this.pendingIntentFlags = flags;
        final var applicationContext = base.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        final var intent = new Intent(applicationContext, CallActivity.class);
        intent.putExtra("PICKUP_ON_CREATE", true);
        final var intentList = new ArrayList();
        ComponentName componentName = intent.getComponent();
        if (componentName == null) {
            // An explicit Intent already names its component, so this lookup is only a fallback.
            componentName = intent.resolveActivity(base.getPackageManager());
        }
        if (componentName != null) {
            // Size is fixed before the loop, so each newer parent goes in front of the one found
            // before. If CallActivity has parent Main and Main has parent Root, the list becomes
            // [Root, Main], and then CallActivity is appended.
            final int size = intentList.size();
            try {
                // Walk up the declared parent activities
                Intent parentIntent = NavUtils.getParentActivityIntent(base, componentName);
                while (parentIntent != null) {
                    intentList.add(size, parentIntent);
                    parentIntent = NavUtils.getParentActivityIntent(base, parentIntent.getComponent());
                }
            } catch (final PackageManager.NameNotFoundException cause) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                // A parent named in the manifest that cannot be found aborts construction rather
                // than building a broken back stack.
                throw new IllegalArgumentException(cause);
            }
        }
        intentList.add(intent);
        if (intentList.isEmpty())
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        final Intent[] intents = (Intent[]) intentList.toArray(new Intent[0]);
        // Only the bottom intent gets the task flags. It is copied rather than changed in place,
        // so launching clears any existing task and rebuilds it from the root ancestor up to
        // CallActivity on top.
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // Request code 2 keys this PendingIntent. Another PendingIntent with the same code and
        // intents would be updated by FLAG_UPDATE_CURRENT instead of getting a separate one.
        this.contentIntent = PendingIntent.getActivities(base, 2, intents, this.pendingIntentFlags, null);
        // Notification channels exist only from API 26 (O), so older devices need no setup here.
        if (manager == null || sdkInt < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel callsChannel = manager.getNotificationChannel("notification_channel_calls");
        // An existing channel is looked up first and left as it is, so its settings are not
        // recreated on every start.
        if (callsChannel == null) {
            // incoming calls: they alert; CallService plays the ringtone itself, so the channel has no sound
            callsChannel = new NotificationChannel("notification_channel_calls", this.getString(R.string.notification_channel_calls), NotificationManager.IMPORTANCE_HIGH);
            callsChannel.setSound(null, null);
            manager.createNotificationChannel(callsChannel);
        }
        NotificationChannel serviceChannel = manager.getNotificationChannel("notification_channel_service");
        if (serviceChannel == null) {
            // the call in progress: a quiet ongoing notification
            serviceChannel = new NotificationChannel("notification_channel_service",
                    this.getString(R.string.notification_channel_service), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(serviceChannel);
        }
    }
    // endregion
}
