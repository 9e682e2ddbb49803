package app.navigation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.bumptech.glide.manager.ConnectivityMonitor;

import java.util.concurrent.Executor;

/**
 * Whether the device is connected, checked again off the main thread on each connectivity
 * broadcast (SystemEventReceiver kind 5); the listener is told when it changes. Glide keeps its own
 * connectivity monitor private.
 */
public final class ConnectivityCheck implements Runnable {
    public static final Executor EXECUTOR = AsyncTask.SERIAL_EXECUTOR;

    public final Context context;
    public final ConnectivityMonitor.ConnectivityListener listener;
    public volatile boolean isConnected;

    public ConnectivityCheck(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        this.context = context;
        this.listener = listener;
        isConnected = isConnected(context);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void run() {
        boolean wasConnected = isConnected;
        isConnected = isConnected(context);
        if (wasConnected != isConnected) {
            listener.onConnectivityChanged(isConnected);
        }
    }
}
