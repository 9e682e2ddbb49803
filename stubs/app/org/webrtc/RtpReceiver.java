// Stand-in for WebRTC's RTP receiver (the Android WebRTC library can't load here): only a parameter type here.
package org.webrtc;

public class RtpReceiver {
}
