package app.centrifugo;

import android.util.Log;

import by.garrador.homeid.service.CallService;

import io.github.centrifugal.centrifuge.Client;
import io.github.centrifugal.centrifuge.DisconnectedEvent;
import io.github.centrifugal.centrifuge.EventListener;
import io.github.centrifugal.centrifuge.Options;

import listener.ChannelEventListener;

/**
 * The realtime channel of the calls: a Centrifugo client connected with the user's realtime token (CENTRIFUGO_TOKEN)
 * to the endpoint of the setting URL_PROPERTY. The calls_<uuid> subscription's publications go, through listener, to
 * CallService.onMessage; the call code publishes its signalling with publish.
 */
public final class CentrifugoClient {
    public static final String URL_PROPERTY = "realtime.url";

    public final Client client;
    public final ChannelEventListener listener;

    public CentrifugoClient(String token, CallService callService) {
        Options options = new Options();
        options.setToken(token);
        client = new Client(System.getProperty(URL_PROPERTY, "wss://realtime.intercom.example/connection/websocket?format=protobuf"), options, new EventListener() {
            @Override
            public void onDisconnected(Client client, DisconnectedEvent event) {
                Log.w("CentrifugoClient", "disconnected: " + event.getCode() + " " + event.getReason());
            }
        });
        listener = new ChannelEventListener(callService);
        client.connect();
    }

    /** Publishes data to the channel's subscribers; a failure is only logged. */
    public void publish(String channel, byte[] data) {
        client.publish(channel, data, (error, result) -> {
            if (error != null) Log.e("CentrifugoClient", "publish to " + channel + ": " + error);
        });
    }
}
