package app.navigation;

import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;

/**
 * The audio capabilities last read from an HDMI audio plug broadcast (SystemEventReceiver kind 1);
 * the listener is told only when they change. ExoPlayer's AudioCapabilitiesReceiver keeps this step
 * private.
 */
public final class AudioCapabilitiesTracker {
    public final AudioCapabilitiesReceiver.Listener listener;
    public AudioCapabilities audioCapabilities;

    public AudioCapabilitiesTracker(AudioCapabilitiesReceiver.Listener listener) {
        this.listener = listener;
    }

    public void onNewAudioCapabilities(AudioCapabilities newAudioCapabilities) {
        if (!newAudioCapabilities.equals(audioCapabilities)) {
            audioCapabilities = newAudioCapabilities;
            listener.onAudioCapabilitiesChanged(newAudioCapabilities);
        }
    }
}
