// Stand-in for the Bluetooth proximity SDK's notification-channel helper (the SDK can't be had here):
// it creates a channel of the platform's notification manager.
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class NotificationChannels {
    /** Creates the channel (channels exist from API 26); an existing one is left as it is. */
    public void createChannel(Context context, String name, String id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
