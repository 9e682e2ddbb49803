// Stand-in for WebRTC's SDP observer (the Android WebRTC library can't load here): the results of creating and
// setting session descriptions.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
