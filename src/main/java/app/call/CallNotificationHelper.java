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

    public final NotificationManager notificationManager;
    public final PendingIntent contentIntent;
    public final int pendingIntentFlags;

    // region Constructor
    public CallNotificationHelper(final CallService base) {
        super(base);
        final NotificationManager systemService =
                (NotificationManager) ContextCompat.getSystemService(this, NotificationManager.class);
        this.notificationManager = systemService;
        // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE from API 23 on
        int flags = 134217728;
        final int sdkInt = Build.VERSION.SDK_INT;
        // FLAG_IMMUTABLE exists only from API 23.
        if (sdkInt >= 23) flags = 201326592;
        this.pendingIntentFlags = flags;
        final var applicationContext = base.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        final var intent = new Intent(applicationContext, CallActivity.class);
        intent.putExtra("PICKUP_ON_CREATE", true);
        // Built like TaskStackBuilder: declared parent activities first, the call activity last.
        final var arrayList = new ArrayList();
        ComponentName componentName = intent.getComponent();
        if (componentName == null) {
            componentName = intent.resolveActivity(base.getPackageManager());
        }
        if (componentName != null) {
            final int size = arrayList.size();
            try {
                // Walk up the declared parent activities
                Intent parentIntent = NavUtils.getParentActivityIntent(base, componentName);
                while (parentIntent != null) {
                    // Each parent is inserted at the same index, so older ancestors move ahead.
                    // For CallActivity → B → C the list ends as [C, B, CallActivity].
                    arrayList.add(size, parentIntent);
                    parentIntent = NavUtils.getParentActivityIntent(base, parentIntent.getComponent());
                }
            } catch (final PackageManager.NameNotFoundException cause) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                // A declared parent that cannot be found makes construction fail.
                throw new IllegalArgumentException(cause);
            }
        }
        arrayList.add(intent);
        if (arrayList.isEmpty())
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        final Intent[] intents = (Intent[]) arrayList.toArray(new Intent[0]);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_TASK_ON_HOME
        intents[0] = new Intent(intents[0]).addFlags(268484608);
        this.contentIntent = PendingIntent.getActivities(base, 2, intents, this.pendingIntentFlags, null);
        // Channels exist only from API 26. Without a manager the helper still provides the content
        // intent.
        if (systemService == null || sdkInt < 26) {
            return;
        }
        NotificationChannel primaryChannel = systemService.getNotificationChannel("notification_channel_calls");
        // Each channel is created only when the lookup returns null, so an existing channel is
        // left as it is.
        if (primaryChannel == null) {
            // incoming calls: they alert; CallService plays the ringtone itself, so the channel has no sound
            primaryChannel = new NotificationChannel("notification_channel_calls", this.getString(R.string.notification_channel_calls), NotificationManager.IMPORTANCE_HIGH);
            primaryChannel.setSound(null, null);
            systemService.createNotificationChannel(primaryChannel);
        }
        NotificationChannel secondaryChannel = systemService.getNotificationChannel("notification_channel_service");
        if (secondaryChannel == null) {
            // the call in progress: a quiet ongoing notification
            secondaryChannel = new NotificationChannel("notification_channel_service",
                    this.getString(R.string.notification_channel_service), NotificationManager.IMPORTANCE_LOW);
            systemService.createNotificationChannel(secondaryChannel);
        }
    }
    // endregion
}
