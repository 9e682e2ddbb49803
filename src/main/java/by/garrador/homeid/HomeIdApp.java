package by.garrador.homeid;

import storage.AppState;

import android.app.Application;

import util.LocationUtils;

public final class HomeIdApp extends Application {
    @Override
    public final void onCreate() {
        AppState.application = LocationUtils.create(this);
        super.onCreate();
    }
}
