package panel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.centrifugal.centrifuge.Client;
import io.github.centrifugal.centrifuge.DuplicateSubscriptionException;
import io.github.centrifugal.centrifuge.EventListener;
import io.github.centrifugal.centrifuge.Options;
import io.github.centrifugal.centrifuge.PublicationEvent;
import io.github.centrifugal.centrifuge.SubscribedEvent;
import io.github.centrifugal.centrifuge.Subscription;
import io.github.centrifugal.centrifuge.SubscriptionEventListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the door panel's side of a call (a device, which can't be had here). When the replacement backend
 * rings a call, the panel joins calls_<uuid> on the realtime server (with the centrifuge-java client and its own
 * realtime token). It answers the app's "register" with an SDP offer (Plan B: its microphone and its camera, the
 * video labelled as the app expects) and an ICE candidate, logs the answer and the candidates it gets, and can send
 * "finish".
 *   panel.received()  // "answer <sdp>" and "candidate <candidate>" of what the app sent, in order
 *   panel.finish()    // ends the call from the panel's side
 */
public final class Panel {
    private final Client client;
    private final String channel;
    private final long panelId;
    private final List<String> received = new ArrayList<>();

    /** Joins the call's channel; returns once subscribed. */
    public Panel(String url, String token, String callUuid, long panelId) {
        this.channel = "calls_" + callUuid;
        this.panelId = panelId;
        Options options = new Options();
        options.setToken(token);
        client = new Client(url, options, new EventListener() {
        });
        CountDownLatch subscribed = new CountDownLatch(1);
        Subscription subscription;
        try {
            subscription = client.newSubscription(channel, new SubscriptionEventListener() {
                @Override
                public void onSubscribed(Subscription subscription, SubscribedEvent event) {
                    subscribed.countDown();
                }

                @Override
                public void onPublication(Subscription subscription, PublicationEvent event) {
                    onMessage(JsonParser.parseString(new String(event.getData(), StandardCharsets.UTF_8)).getAsJsonObject());
                }
            });
        } catch (DuplicateSubscriptionException e) {
            throw new IllegalStateException(e);
        }
        client.connect();
        subscription.subscribe();
        try {
            if (!subscribed.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("panel: not subscribed to " + channel);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    public void finish() {
        JsonObject message = new JsonObject();
        message.addProperty("event", "finish");
        publish(message);
    }

    public void leave() {
        client.disconnect();
    }

    private void onMessage(JsonObject message) {
        String event = message.get("event").getAsString();
        System.out.println("panel " + panelId + ": got " + message);
        if (event.equals("register")) {
            JsonObject offer = new JsonObject();
            offer.addProperty("event", "offer");
            offer.addProperty("type", "offer");
            offer.addProperty("sdp", offer());
            publish(offer);
            JsonObject candidate = new JsonObject();
            candidate.addProperty("event", "candidate");
            candidate.addProperty("sdpMLineIndex", 0);
            candidate.addProperty("sdpMid", "0");
            candidate.addProperty("candidate", "candidate:1 1 udp 2122260223 127.0.0.1 " + (40000 + panelId) + " typ host");
            candidate.addProperty("sender", "panel");
            publish(candidate);
        } else if (event.equals("answer")) {
            synchronized (this) {
                received.add("answer " + message.get("sdp").getAsString());
            }
        } else if (event.equals("candidate")) {
            synchronized (this) {
                received.add("candidate " + message.get("candidate").getAsString());
            }
        }
    }

    /** The panel's offer: its microphone and its camera (the video section sendrecv, as the app rewrites it). */
    private String offer() {
        return "v=0\r\no=- " + System.currentTimeMillis() + " 2 IN IP4 127.0.0.1\r\ns=panel " + panelId + "\r\nt=0 0\r\n"
                + "a=group:BUNDLE 0 1\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\na=rtcp-mux\r\na=sendrecv\r\n"
                + "a=msid:stream_id audio_label\r\na=rtpmap:111 opus/48000/2\r\n"
                + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\na=mid:1\r\na=rtcp-mux\r\na=sendrecv\r\n"
                + "a=msid:stream_id video_label\r\na=rtpmap:96 H264/90000\r\n";
    }

    private void publish(JsonObject message) {
        client.publish(channel, message.toString().getBytes(StandardCharsets.UTF_8), (error, result) -> {
            if (error != null) System.out.println("panel " + panelId + ": publish failed: " + error);
        });
    }
}
