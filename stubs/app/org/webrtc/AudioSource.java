// Stand-in for WebRTC's audio source (the Android WebRTC library can't load here): the microphone, as a token.
package org.webrtc;

public class AudioSource {
    AudioSource() {
    }
}
