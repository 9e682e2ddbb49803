package signaling;

import android.util.Log;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/** An SDP observer that logs each result under its tag (kind: which step of the call it observes). */
public class SdpLogObserver implements SdpObserver {
    public final String tag;
    public final int kind;

    public SdpLogObserver(String tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
        Log.d(tag, "onCreateSuccess " + sdp.type);
    }

    @Override
    public void onSetSuccess() {
        Log.d(tag, "onSetSuccess");
    }

    @Override
    public void onCreateFailure(String error) {
        Log.e(tag, "onCreateFailure " + error);
    }

    @Override
    public void onSetFailure(String error) {
        Log.e(tag, "onSetFailure " + error);
    }
}
