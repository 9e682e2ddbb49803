package rtc;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

/** A peer-connection observer that does nothing: subclasses override the events they handle. */
public class PeerObserverAdapter implements PeerConnection.Observer {
    @Override
    public void onIceCandidate(IceCandidate candidate) {
    }

    @Override
    public void onAddStream(MediaStream stream) {
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
    }

    @Override
    public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
    }
}
