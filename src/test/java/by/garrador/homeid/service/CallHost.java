package by.garrador.homeid.service;

import by.garrador.homeid.R;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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
        Uri ringtone = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.ringtone);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ringtone), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Hands the service the starts that the app asked for since (startService), as the platform would. */
    static void deliverStarts(ServiceController<CallService> service) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.withIntent(intent).startCommand(0, 1);
        }
    }
}
