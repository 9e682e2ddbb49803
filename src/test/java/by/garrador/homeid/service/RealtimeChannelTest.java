/*
 * Runs CallService's realtime client over a real Centrifuge connection. incomingCall stores the
 * token, then starts CallService once with an incoming-call intent for panel 501, which connects
 * the client and subscribes it to the call's channel. The first test joins a second client to that
 * channel and checks that publications travel both ways. The second test alters the token's user
 * and expects the server to refuse it. The service controller is kept in a field so tearDown
 * destroys it.
 */
package by.garrador.homeid.service;

import static by.garrador.homeid.TestHelpers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.Backend;

import io.github.centrifugal.centrifuge.Client;
import io.github.centrifugal.centrifuge.ClientState;
import io.github.centrifugal.centrifuge.EventListener;
import io.github.centrifugal.centrifuge.Options;
import io.github.centrifugal.centrifuge.PublicationEvent;
import io.github.centrifugal.centrifuge.Subscription;
import io.github.centrifugal.centrifuge.SubscriptionEventListener;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import realtime.Realtime;
import storage.AppState;

/** The calls' realtime channel: CallService's client against the replacement realtime server. */
@RunWith(RobolectricTestRunner.class)
public class RealtimeChannelTest {
    private Backend backend;
    private Realtime realtime;
    private ServiceController<CallService> call;

    @Before
    public void setUp() {
        backend = Backend.start();
        realtime = Realtime.start();
        CallHost.ringtoneKnown();
    }

    @After
    public void tearDown() {
        if (call != null) call.destroy();
    }

    /** CallService with the realtime token, started for an incoming call as the push starts it. */
    private CallService incomingCall(String realtimeToken, String callUuid) {
        // Stored before the service is built, so the token is already in place when the service
        // starts.
        AppState.prefs.edit().putString("CENTRIFUGO_TOKEN", realtimeToken).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallService.class).setAction("ACTION_INCOMING_CALL")
                .putExtra("KEY_CALL_UUID", callUuid).putExtra("KEY_PANEL_ID", 501L);
        // Only this one start is delivered; no deliverStarts runs in these tests.
        call = Robolectric.buildService(CallService.class, intent).create().startCommand(0, 1);
        return call.get();
    }

    @Test
    public void theCallChannelCarriesWhatTheOtherSubscriberAndTheCallCodePublish() throws Exception {
        Backend.Session session = backend.signIn("+375291234567", true);
        CallService service = incomingCall(session.centrifugoToken, "call-1");
        // Waits until the app's user is the channel's only subscriber, so the later count of two
        // means exactly one more has joined.
        waitFor("the app's subscription", () -> realtime.subscribers("calls_call-1").equals(Collections.singletonList(String.valueOf(session.userId))));

        // another subscriber of the channel, as the panel joins it
        Options options = new Options();
        options.setToken(Realtime.token("panel-501"));
        // The empty listener leaves every connection event unhandled; only the subscription
        // listener below collects data.
        Client other = new Client(System.getProperty(Realtime.URL_PROPERTY), options, new EventListener() {
        });
        // A copy-on-write list, because publications are added on the client's thread while the
        // test thread reads the list.
        List<String> got = new CopyOnWriteArrayList<>();
        try {
            Subscription subscription = other.newSubscription("calls_call-1", new SubscriptionEventListener() {
                @Override
                public void onPublication(Subscription subscription, PublicationEvent event) {
                    got.add(new String(event.getData(), StandardCharsets.UTF_8));
                }
            });
            other.connect();
            subscription.subscribe();
            waitFor("the other subscription", () -> realtime.subscribers("calls_call-1").size() == 2);

            // what the call code publishes reaches the other subscriber, and only it
            service.client.publish("calls_call-1", "{\"event\":\"register\"}".getBytes(StandardCharsets.UTF_8));
            waitFor("the register", () -> got.contains("{\"event\":\"register\"}"));
            // what the other publishes reaches CallService.onMessage: a finish ends the call
            other.publish("calls_call-1", "{\"event\":\"finish\"}".getBytes(StandardCharsets.UTF_8), (error, result) -> { });
            // A finish from the other client ends the call, which shows as the service stopping
            // itself.
            waitFor("the call ended", () -> shadowOf(service).isStoppedBySelf());
            // Checked after the call ended: the other client's list still holds only the register.
            assertEquals(1, got.size());
        } finally {
            // Disconnects in finally, so the second connection closes even when a wait times out.
            other.disconnect();
        }
    }

    @Test
    public void aTokenNotSignedForItsUserIsRefused() {
        Backend.Session session = backend.signIn("+375291234567", true);
        // the signed-in user's token with another user put in
        String[] parts = session.centrifugoToken.split("\\.");
        // Header and signature are kept and only the payload is swapped for {"sub":"7"},
        // base64url-encoded without padding, so the signature no longer covers the payload.
        String forged = parts[0] + "." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"sub\":\"7\"}".getBytes(StandardCharsets.UTF_8)) + "." + parts[2];
        CallService service = incomingCall(forged, "call-2");
        // The client inside CallService's client field is polled until the server's refusal leaves
        // it DISCONNECTED.
        waitFor("the refusal", () -> service.client.client.getState() == ClientState.DISCONNECTED);
        // And the refused client never subscribed to the call's channel.
        assertTrue(realtime.subscribers("calls_call-2").isEmpty());
    }
}
