/*
 * Drives an incoming door-panel call end to end under Robolectric for a signed-in, linked user.
 * Each test starts a fresh backend and realtime server, registers the ringtone and grants the
 * microphone permission before any service exists. pushRung has the backend ring the panel and
 * hands its data to FirebaseService. ring turns the start request that push produced into a
 * running CallService and returns its foreground notification. pickedUp fires that notification's
 * first action to build CallActivity. Start requests are only queued by the shadow application, so
 * the waits call deliverStarts on each poll to pass the screen's requests to the service.
 */
package by.garrador.homeid.service;

import static by.garrador.homeid.TestHelpers.findText;
import static by.garrador.homeid.TestHelpers.signedInAndLinked;
import static by.garrador.homeid.TestHelpers.waitFor;
import static by.garrador.homeid.service.CallHost.deliverStarts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import app.call.CallState;

import backend.Backend;

import by.garrador.homeid.activity.CallActivity;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import panel.Panel;
import realtime.Realtime;
import storage.AppState;

/** Calls from the door panel, for a signed-in, linked user: the push, the call screen, hanging up. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;
    private Realtime realtime;
    private Backend.Session session;
    private ServiceController<CallService> call;
    private ActivityController<CallActivity> screen;
    /**
     * Set by pushRung from the push data; the tests build the expected channel name and backend
     * event strings from it.
     */
    private String callUuid;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        realtime = Realtime.start();
        // Must come before any CallService is built, since ringing starts as soon as the service
        // takes its first start.
        CallHost.ringtoneKnown();
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        session = signedInAndLinked(backend);
    }

    @After
    public void tearDown() {
        // Null checks are needed because not every test builds both: the decline test builds no
        // screen, and the calls-off test builds neither.
        if (screen != null) screen.destroy();
        if (call != null) call.destroy();
    }

    /** A call rung at the panel, its push delivered to the app as the platform delivers it. */
    private void pushRung() {
        // The backend returns the data the push would carry; the call's id is read from its
        // "callUuid" key.
        Map<String, String> push = backend.ring(session.panelId);
        callUuid = push.get("callUuid");
        FirebaseService firebase = Robolectric.buildService(FirebaseService.class).create().get();
        // The push is handed straight to onMessageReceived, so whatever FirebaseService starts
        // lands in the shadow application's queue.
        firebase.onMessageReceived(new RemoteMessage.Builder("intercom@fcm.googleapis.com").setData(push).build());
    }

    private Notification ring() {
        pushRung();
        // getNextStartedService removes the request from the queue, so later deliverStarts calls
        // do not replay this first start.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CallService.class.getName(), started.getComponent().getClassName());
        call = Robolectric.buildService(CallService.class, started).create().startCommand(0, 1);
        // The notification the service passed to startForeground; its actions are pick up (index
        // 0) and decline (index 1).
        return shadowOf(call.get()).getLastForegroundNotification();
    }

    /** The call screen of the notification's pick-up action, once the panel's video shows. */
    private CallActivity pickedUp() {
        PendingIntent pickUp = ring().actions[0].actionIntent;
        List<Intent> intents = Arrays.asList(shadowOf(pickUp).getSavedIntents());
        // The pending intent may hold several intents, and the last one is the activity shown on
        // top, so that one builds the screen.
        screen = Robolectric.buildActivity(CallActivity.class, intents.get(intents.size() - 1)).setup();
        CallActivity activity = screen.get();
        // Polls until the video surface is visible, handing the service any start requests the
        // screen made since the previous poll.
        waitFor("the panel's video", () -> {
            deliverStarts(call);
            return activity.binding.videoSurface.getVisibility() == View.VISIBLE;
        });
        return activity;
    }

    @Test
    public void aPushRingsWithPickUpAndDeclineAndSubscribesToTheCallChannel() {
        Notification notification = ring();
        assertEquals("notification_channel_calls", notification.getChannelId());
        assertNotNull(notification.fullScreenIntent);
        assertEquals(Arrays.asList("Pick up", "Decline"), Arrays.asList(notification.actions[0].title.toString(), notification.actions[1].title.toString()));
        assertEquals(CallState.STARTED, CallService.callState.getValue());
        // The channel is named "calls_" plus the call id, and the app's subscriber is its user id
        // as a string.
        waitFor("the call channel", () -> realtime.subscribers("calls_" + callUuid).contains(String.valueOf(session.userId)));
    }

    @Test
    public void pickingUpAnswersThePanelsOfferAndShowsItsVideo() {
        CallActivity activity = pickedUp();
        // The backend records each call event as "<callUuid> <EVENT>"; after pick-up only PICKUP
        // is there.
        assertEquals(Collections.singletonList(callUuid + " PICKUP"), backend.callEvents());
        Panel panel = backend.panel(callUuid);
        // At least two messages are awaited before the first two are checked, so the answer must
        // arrive before the first candidate.
        waitFor("the answer and a candidate at the panel", () -> panel.received().size() >= 2);
        assertTrue(panel.received().get(0).startsWith("answer v=0"));
        assertTrue(panel.received().get(1).startsWith("candidate candidate:"));
        assertEquals(View.GONE, activity.binding.progress.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.zoomButton.getVisibility());
        assertEquals(CallState.PICKEDUP, CallService.callState.getValue());
        // Picking up leaves the local audio track off; the talk test checks it turns on once the
        // state is UNMUTED.
        assertFalse(call.get().localAudioTrack.enabled());
    }

    @Test
    public void theSpeakerButtonShowsTheSpeakerphoneAndTurnsItOffAndTheZoomButtonFillsTheScreen() {
        CallActivity activity = pickedUp();
        AudioManager audio = app.getSystemService(AudioManager.class);
        assertTrue(audio.isSpeakerphoneOn());
        assertTrue(activity.binding.buttonSpeaker.isSelected());
        activity.binding.buttonSpeaker.performClick();
        assertFalse(audio.isSpeakerphoneOn());
        assertFalse(activity.binding.buttonSpeaker.isSelected());
        activity.binding.zoomButton.performClick();
        assertTrue(activity.binding.zoomButton.isSelected());
    }

    @Test
    public void talkTurnsTheMicrophoneOnAndCountsThenTheSameButtonOpensTheDoor() {
        CallActivity activity = pickedUp();
        // The first press of this button starts talking; the same button pressed again opens the
        // door.
        activity.binding.buttonAnswer.performClick();
        waitFor("talking", () -> {
            deliverStarts(call);
            return CallService.callState.getValue() == CallState.UNMUTED;
        });
        assertTrue(call.get().localAudioTrack.enabled());
        assertEquals(Arrays.asList(callUuid + " PICKUP", callUuid + " UNMUTE"), backend.callEvents());
        // The duration text counts from the start of talking, so "00:02" needs two seconds to
        // pass.
        waitFor("two seconds counted", () -> activity.binding.durationText.getText().toString().equals("00:02"));

        activity.binding.buttonAnswer.performClick();
        // Door openings are recorded as "<panelId>/entrance".
        waitFor("the door opened", () -> backend.doorOpenings().contains(session.panelId + "/entrance"));
        waitFor("the snackbar", () -> findText(activity.getWindow().getDecorView(), "Door opened") != null);
    }

    @Test
    public void hangingUpSendsFinishStopsTheServiceAndClosesTheScreen() {
        CallActivity activity = pickedUp();
        activity.binding.buttonDecline.performClick();
        waitFor("the call ended", () -> {
            deliverStarts(call);
            // isStoppedBySelf becomes true only when the service calls stopSelf, which is how the
            // end of the call shows here.
            return shadowOf(call.get()).isStoppedBySelf();
        });
        assertEquals(Arrays.asList(callUuid + " PICKUP", callUuid + " FINISH"), backend.callEvents());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineFromTheNotificationEndsTheCall() throws Exception {
        // Fires the Decline action before any pick-up, so no screen is built.
        ring().actions[1].actionIntent.send();
        waitFor("the call ended", () -> {
            deliverStarts(call);
            return shadowOf(call.get()).isStoppedBySelf();
        });
        // not picked up here: nothing to report
        assertTrue(backend.callEvents().isEmpty());
    }

    @Test
    public void withCallsOffAPushRingsNothing() {
        // commit writes synchronously, so the flag is already off when the push arrives.
        AppState.prefs.edit().putBoolean("IS_CALLS_ENABLED", false).commit();
        pushRung();
        // Null means the push queued no start request for any service.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
