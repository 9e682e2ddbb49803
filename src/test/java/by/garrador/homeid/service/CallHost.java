package by.garrador.homeid.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Test helper: what the platform does for CallService (its ringtone known to the media player, its starts delivered). */
final class CallHost {
    private CallHost() {
    }

    /** Robolectric's media player plays only what it is told of: the ringtone, as CallService opens it. */
    static void ringtoneKnown() {
        Context app = RuntimeEnvironment.getApplication();
        Uri ringtone = Uri.parse("android.resource://" + app.getPackageName() + "/2131886081");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ringtone), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Hands the service the starts that the app asked for since (startService), as the platform would. */
    static void deliverStarts(ServiceController<CallService> service) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    /** Runs the main looper until the condition holds (the server, the panel and the timer answer from other threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
