// Stand-in for WebRTC's audio track (the Android WebRTC library can't load here).
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id);
    }
}
