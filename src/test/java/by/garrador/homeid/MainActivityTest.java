/*
 * Starts MainActivity with a theme saved in AppState prefs. It checks that the application class
 * is used, that a NavHostFragment sits in the navigation container, and that the saved theme's
 * primary color is in effect.
 */
package by.garrador.homeid;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import by.garrador.homeid.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.AppState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void appStartsAndShowsTheNavHost() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HomeIdApp);
        // commit() writes at once, before the activity is built, so the value is present when the
        // activity starts.
        AppState.prefs.edit().putInt("THEME", R.style.AppThemeRed).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the looper lets pending fragment transactions attach the NavHostFragment before
        // the lookups.
        shadowOf(Looper.getMainLooper()).idle();

        FragmentContainerView container = activity.findViewById(R.id.nav_host_fragment);
        assertNotNull(container);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof NavHostFragment);
        android.util.TypedValue value = new android.util.TypedValue();
        // With resolveRefs true, value.data holds the final color rather than a reference.
        activity.getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true);
        // The color is compared as an exact ARGB int, so any change to that theme's primary color
        // fails here.
        assertTrue("saved theme applied", value.data == 0xFFD32F2F);
    }
}
