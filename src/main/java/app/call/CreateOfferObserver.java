/*
 * Observes creation of a local session description for the call in CallService. On success, the
 * description is applied as the peer connection's local description through a logging observer. It
 * is also published as an "answer" Data message, as UTF-8 JSON, on the Centrifugo channel "calls_"
 * plus CallService.callUuid.
 */
package app.call;

import signaling.SdpLogObserver;

import app.centrifugo.CentrifugoClient;

import android.util.Log;

import by.garrador.homeid.model.webrtc.Data;
import by.garrador.homeid.service.CallService;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.webrtc.SessionDescription;

import kotlin.jvm.internal.Intrinsics;

public final class CreateOfferObserver extends SdpLogObserver {

    public final CallService callService;

    // region Constructor
    public CreateOfferObserver(final CallService callService) {
        // The tag "localCreateOffer" identifies this step in the base observer's logging.
        super("localCreateOffer", 1);
        this.callService = callService;
    }
    // endregion

    @Override
    public final void onCreateSuccess(final SessionDescription sdp) {
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        super.onCreateSuccess(sdp);
        // setLocalDescription is asynchronous, and the answer below is sent without waiting for it
        // to finish. When peerConnection is null, only the publish happens.
        if (this.callService.peerConnection != null)
            this.callService.peerConnection.setLocalDescription(
                    new SdpLogObserver("localSetLocalDesc", 1), sdp);
        final Data answer = new Data("answer",
                null, null, null,
                sdp.type.canonicalForm(),
                sdp.description, "mobile");
        Log.d("CallService", "send answer");
        final CentrifugoClient client = this.callService.client;
        if (client == null) {
            // A missing signaling client throws here, after the local description has already been
            // set.
            Intrinsics.throwUninitializedPropertyAccessException("client");
            throw null;
        }
        final String channel = "calls_" + CallService.callUuid;
        String json = this.callService.jsonMapper.toJson(answer);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        final Charset encoding = StandardCharsets.UTF_8;
        final byte[] bytes = json.getBytes(encoding);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        client.publish(channel, bytes);
    }
}
