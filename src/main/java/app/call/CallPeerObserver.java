/*
 * Handles WebRTC peer-connection callbacks for a call run by CallService. When a remote stream
 * arrives, its first video track is stored in the static CallService.videoTrack, and a broadcast
 * tells CallActivity to render it. When the stream is removed, that track is disposed and cleared.
 * Each local ICE candidate is turned into a "candidate" Data message, serialized to JSON and
 * published as UTF-8 bytes on the Centrifugo channel "calls_" plus CallService.callUuid. The
 * service's client and callActivityBroadcastManager must be set before these callbacks fire;
 * otherwise an UninitializedPropertyAccessException is thrown.
 */
package app.call;

import android.content.Intent;
import android.util.Log;

import by.garrador.homeid.model.webrtc.Data;
import by.garrador.homeid.service.CallService;

import app.centrifugo.CentrifugoClient;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.RtpReceiver;
import org.webrtc.VideoTrack;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import rtc.PeerObserverAdapter;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

public final class CallPeerObserver extends PeerObserverAdapter {

    public final CallService callService;

    // region Constructor
    public CallPeerObserver(final CallService callService) {
        this.callService = callService;
    }
    // endregion

    // region Public Methods
    @Override
    public final void onAddStream(final MediaStream mediaStream) {
        Intrinsics.checkNotNullParameter(mediaStream, "mediaStream");
        super.onAddStream(mediaStream);
        Log.d("CallService", "mediaStream.videoTracks size = " + mediaStream.videoTracks.size());
        // Only the first video track is kept, so the stream must carry at least one. The static
        // field lets CallActivity pick the track up after the broadcast below.
        CallService.videoTrack = mediaStream.videoTracks.get(0);
        final LocalBroadcastManager broadcastManager = this.callService.callActivityBroadcastManager;
        if (broadcastManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callActivityBroadcastManager");
            throw null;
        }
        final var intent = new Intent("ACTION_GOT_REMOTE_STREAM");
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    public final void onAddTrack(final RtpReceiver rtpReceiver, final MediaStream[] mediaStreams) {
        Intrinsics.checkNotNullParameter(rtpReceiver, "rtpReceiver");
        Intrinsics.checkNotNullParameter(mediaStreams, "mediaStreams");
        // Forwards to the adapter only; remote media is handled through onAddStream.
        super.onAddTrack(rtpReceiver, mediaStreams);
    }

    @Override
    public final void onIceCandidate(final IceCandidate iceCandidate) {
        Intrinsics.checkNotNullParameter(iceCandidate, "iceCandidate");
        Log.d("CallService", "onIceCandidate");
        super.onIceCandidate(iceCandidate);
        final String sdpMid = iceCandidate.sdpMid;
        final int sdpMLineIndex = iceCandidate.sdpMLineIndex;
        final String sdp = iceCandidate.sdp;
        // The candidate fills the m-line index, mid and candidate-string slots and leaves the two
        // session-description slots null. CreateOfferObserver's answer message does the reverse.
        // "mobile" marks the sender.
        final Data data = new Data(
                "candidate",
                sdpMLineIndex, sdpMid, sdp, null, null, "mobile"
        );
        Log.d("CallService", "send candidate");
        final CentrifugoClient client = this.callService.client;
        if (client != null) {
            // The channel name binds the message to the current call. For callUuid "abc" it is
            // "calls_abc".
            final String channel = "calls_" + CallService.callUuid;
            String json = this.callService.jsonMapper.toJson(data);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            final Charset charset = StandardCharsets.UTF_8;
            // Centrifugo publish takes raw bytes, so the JSON is encoded as UTF-8 explicitly
            // rather than with the platform default.
            final byte[] bytes = json.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            client.publish(channel, bytes);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("client");
        throw null;
    }

    @Override
    public final void onRemoveStream(final MediaStream mediaStream) {
        Intrinsics.checkNotNullParameter(mediaStream, "mediaStream");
        super.onRemoveStream(mediaStream);
        Log.d("CallService", "videoTrack removed");
        final VideoTrack videoTrack = CallService.videoTrack;
        // The track is disposed before the static field is cleared, which releases its native
        // resources; a null track is skipped.
        if (videoTrack != null) videoTrack.dispose();
        CallService.videoTrack = null;
    }
    // endregion
}
