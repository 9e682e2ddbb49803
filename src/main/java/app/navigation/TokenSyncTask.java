package app.navigation;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Refreshes the push token. While the device is not connected, SystemEventReceiver kind 4 waits for
 * the connectivity change and then enqueues this task. Firebase Messaging keeps its own sync task
 * private.
 */
public final class TokenSyncTask implements Runnable {
    public static final ScheduledExecutorService SYNC_EXECUTOR = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Firebase-Messaging-Topics-Io");
        thread.setDaemon(true);
        return thread;
    });

    public final Context context;
    public final FirebaseMessaging firebaseMessaging;

    public TokenSyncTask(Context context, FirebaseMessaging firebaseMessaging) {
        this.context = context;
        this.firebaseMessaging = firebaseMessaging;
    }

    public static void enqueueTaskWithDelaySeconds(Runnable task, long delaySeconds) {
        SYNC_EXECUTOR.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }

    public boolean isDeviceConnected() {
        return ConnectivityCheck.isConnected(context);
    }

    @Override
    public void run() {
        firebaseMessaging.getToken();
    }
}
