package util;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import storage.AppState;

public final class LocationUtils {
    private LocationUtils() {
    }

    /** Sets up the global state for the application: its preferences. */
    public static Application create(Application application) {
        AppState.prefs = application.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        return application;
    }

    public static boolean isLocationEnabled(Context context) {
        return LocationManagerCompat.isLocationEnabled((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }
}
