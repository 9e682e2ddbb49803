package by.garrador.homeid;

import storage.AppState;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public final class HomeIdApp extends Application {
    @Override
    public final void onCreate() {
        AppState.application = AppState.setUp(this);
        super.onCreate();
        // push topics of the linked apartment; the settings are local (res/values/firebase_main.xml)
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
    }
}
