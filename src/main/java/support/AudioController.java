package support;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

/** CallService's sound: the ringtone player (set while ringing), the vibrator with its ringing pattern, the audio manager. */
public final class AudioController {
    public MediaPlayer player;
    public final Vibrator vibrator;
    public final AudioManager audioManager;
    /** off, on (ms): repeated while the phone rings */
    public final long[] vibrationPattern = {0L, 1000L, 1000L};

    public AudioController(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
