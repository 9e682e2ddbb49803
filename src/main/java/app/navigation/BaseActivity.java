package app.navigation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import by.garrador.homeid.R;

import storage.AppState;

/** Base of the app's activities: applies the theme saved under THEME before the views are made. */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(AppState.prefs.getInt("THEME", R.style.AppTheme));
        super.onCreate(savedInstanceState);
    }
}
