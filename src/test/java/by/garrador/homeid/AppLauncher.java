package by.garrador.homeid;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app outside of mvn test: runs LaunchHost under Robolectric via JUnitCore. */
public final class AppLauncher {
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("launch.screenshot", args[0]);
        Result result = new JUnitCore().run(LaunchHost.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
