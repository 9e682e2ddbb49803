/*
 * Opens the app's launcher activity under Robolectric with native graphics on a 360×640 dp xhdpi
 * screen. It runs the main looper, then saves a PNG of the window. It prints the activity class,
 * the application class and the file path. The path comes from a system property set by
 * AppLauncher or falls back to a default.
 */
package by.garrador.homeid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Not a test of its own (surefire skips the name): the Robolectric-hosted body of AppLauncher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchHost {
    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the launcher activity, as the manifest declares it (MAIN/LAUNCHER)
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Without a launcher entry, getComponent below would fail with a less clear error.
        if (intent == null) throw new IllegalStateException("no launcher activity in the manifest");
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        // Posted main-looper work runs first so the screenshot shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        // The default path is relative to the working directory.
        String out = System.getProperty("launch.screenshot", "target/screenshots/launch.png");
        System.out.println("launched " + cls.getName() + " (application " + app.getClass().getName()
                + "); screenshot " + Screenshots.save(controller.get(), out).getAbsolutePath());
    }
}
