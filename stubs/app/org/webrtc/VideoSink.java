// Stand-in for WebRTC's video sink (the Android WebRTC library can't load here): what a video track is drawn into.
package org.webrtc;

public interface VideoSink {
}
