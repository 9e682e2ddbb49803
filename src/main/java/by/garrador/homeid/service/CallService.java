/*
 * Runs one call as a foreground service driven by start intents and by JSON messages handed to
 * onMessage, all tied to a Centrifugo channel named calls_ plus the call uuid.
 * ACTION_INCOMING_CALL stores the call ids in static fields, subscribes to that channel, rings,
 * vibrates and goes foreground. ACTION_PICKUP_CALL stops the ringing, sets up call audio, builds
 * the WebRTC peer connection with a muted local audio track and publishes a register message, and
 * ACTION_UNMUTE_CALL turns that track on and starts the duration timer. onMessage then answers the
 * remote offer, adds remote ICE candidates and ends the call on finish. onCreate must run first,
 * since it builds the client, audio controller and WebRTC factory these steps use, and stopCall
 * leads to onDestroy, which releases them.
 */
package by.garrador.homeid.service;

import by.garrador.homeid.R;

import android.media.AudioFocusRequest;

import java.nio.charset.StandardCharsets;

import signaling.SdpLogObserver;

import app.call.CallNotificationHelper;
import app.call.CallPeerObserver;
import app.call.CallState;
import app.call.CallTimerTask;
import app.call.CreateOfferObserver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.github.centrifugal.centrifuge.Subscription;
import app.centrifugo.CentrifugoClient;
import io.github.centrifugal.centrifuge.Client;

import by.garrador.homeid.activity.CallActivity;
import by.garrador.homeid.model.webrtc.Data;

import com.google.gson.Gson;

import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.Arrays;

import support.AudioController;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.NotificationCompat;

import listener.ChannelEventListener;

import io.github.centrifugal.centrifuge.DuplicateSubscriptionException;

import storage.AppState;

/**
 * Per-call objects live in instance fields, while the call ids, remote video track, EGL context
 * and peer connection factory are static so they can be read through the class; onDestroy nulls
 * callUuid and the static media objects.
 */
public final class CallService extends Service {
    /**
     * Null until the first unmute; onDestroy cancels it.
     */
    public Timer timer;

    /**
     * Reset to 0 in onDestroy; the timer task receives this service and so can reach it.
     */
    public long callDuration;

    /**
     * Built in onCreate from the stored token; each use checks it and throws an
     * uninitialized-property error if onCreate has not run, the same pattern used for the other
     * lateinit-style fields here.
     */
    public CentrifugoClient client;

    /**
     * Static; onDestroy disposes it and sets it to null, and nothing in this class assigns it.
     */
    public static VideoTrack videoTrack;

    /**
     * Created at pickup and null before that or when the factory is null; every use in onMessage
     * checks for null, so offers or candidates that arrive before pickup are dropped.
     */
    public PeerConnection peerConnection;

    /**
     * Set from the incoming-call intent and used to form the channel name calls_ plus uuid;
     * onDestroy sets it back to null.
     */
    public static String callUuid;

    /**
     * Empty constraints passed to createAudioSource in onCreate.
     */
    public MediaConstraints audioConstraints;

    public AudioSource audioSource;

    /**
     * Local audio track with id 101, made once in onCreate, added to the local stream at pickup
     * and kept disabled until ACTION_UNMUTE_CALL.
     */
    public AudioTrack localAudioTrack;

    /**
     * Owns the ringtone player, vibrator, vibration pattern and audio manager used to ring, stop
     * ringing and switch audio modes.
     */
    public AudioController audioController;

    /**
     * Static WebRTC factory built in onCreate and nulled in onDestroy; when it is null, pickup
     * creates no peer connection and no local stream.
     */
    public static PeerConnectionFactory peerConnectionFactory;

    /**
     * Replaced on each offer with constraints that ask to receive both audio and video.
     */
    public MediaConstraints sdpConstraints;

    /**
     * In-app broadcaster that stopCall uses to send ACTION_FINISH.
     */
    public LocalBroadcastManager callActivityBroadcastManager;

    /**
     * Shared EGL context whose inner context feeds the video encoder and decoder factories.
     */
    public static EglBase eglBase;

    /**
     * Serves as the Context for intents and notifications and also supplies the pending-intent
     * flags, the pick-up content intent and the notification manager.
     */
    public CallNotificationHelper notificationHelper;

    /**
     * Taken from the incoming intent, 0 if the extra is missing; onDestroy does not clear it.
     */
    public static Long panelId;

    /**
     * Taken from the incoming intent and may be null, as when no main-door lock was found;
     * onDestroy does not clear it.
     */
    public static String internalId;

    public final Gson jsonMapper = new Gson();

    /**
     * Static observable call state; within this class it is only ever set to STARTED on an
     * incoming call, and a pickup message seen in that state ends the call.
     */
    public static final MutableLiveData<CallState> callState = new MutableLiveData<>();

    /**
     * One STUN server and one TURN server with a username and password, passed into every peer
     * connection configuration built at pickup.
     */
    public final List iceServers = Arrays.asList(new PeerConnection.IceServer[]{PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer(), PeerConnection.IceServer.builder("turn:turn.voip.example:3478").setUsername("TURN_USERNAME").setPassword("TURN_PASSWORD").createIceServer()});

    /**
     * Parses one JSON message into Data and acts on its event: finish ends the call, pickup ends
     * it while the state is STARTED, offer sets the remote description and asks for an answer, and
     * candidate adds a remote ICE candidate; any other event is ignored.
     */
    public void onMessage(String text) {
        Data data = this.jsonMapper.fromJson(text, Data.class);
        Log.d("CallService", "onMessage event = " + data.getEvent());
        String event = data.getEvent();
        // Switches on the hash of the event string, and each case still compares with equals
        // because different strings can share a hash; a mismatch returns without doing anything.
        switch (event.hashCode()) {
            case -1274442605:
                if (event.equals("finish")) {
                    stopCall();
                    return;
                }
                return;
            case -988476804:
                // A pickup event ends the call only while callState is STARTED; in any other state
                // it is ignored.
                if (event.equals("pickup") && CallService.callState.getValue() == CallState.STARTED) {
                    Log.e("CallService", "onMessage pickup STARTED. Finish him!");
                    stopCall();
                    return;
                }
                return;
            case 105650780:
                if (event.equals("offer")) {
                    // fromCanonicalForm maps lowercase type text such as offer to the matching
                    // SessionDescription type.
                    SessionDescription.Type type = SessionDescription.Type.fromCanonicalForm(data.getType());
                    String sdp = data.getSdp();
                    // the remote video stream is received only, so it is marked as send-only
                    String newSdp = sdp != null ? sdp.replace("a=sendrecv\r\na=msid:stream_id video_label", "a=sendonly\r\na=msid:stream_id video_label") : null;
                    if (peerConnection != null) {
                        // The offer is set before createAnswer below so that the answer is made
                        // against this offer; a null sdp passes a description with null text.
                        peerConnection.setRemoteDescription(new SdpLogObserver("localSetRemote", 1), new SessionDescription(type, newSdp));
                    }
                    Log.d("CallService", "offer createLocalMediaStream");
                    MediaConstraints constraints = new MediaConstraints();
                    Collection mandatory = constraints.mandatory;
                    Intrinsics.checkNotNullExpressionValue(mandatory, "mandatory");
                    mandatory.addAll(Arrays.asList(new MediaConstraints.KeyValuePair[]{new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"), new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true")}));
                    this.sdpConstraints = constraints;
                    Log.d("CallService", "offer createAnswer");
                    if (peerConnection != null) {
                        CreateOfferObserver createOfferObserver = new CreateOfferObserver(this);
                        if (sdpConstraints == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sdpConstraints");
                            throw null;
                        }
                        // The answer arrives later through the observer, which is given this
                        // service.
                        peerConnection.createAnswer(createOfferObserver, sdpConstraints);
                        return;
                    }
                    return;
                }
                return;
            case 508663171:
                // Candidates whose sender is mobile are skipped; only the others are added to the
                // peer connection.
                if (event.equals("candidate") && !Intrinsics.areEqual(data.getSender(), "mobile")) {
                    Log.d("CallService", "localPeer=" + this.peerConnection + " data=" + data);
                    if (peerConnection != null) {
                        String sdpMid = data.getSdpMid();
                        Integer sdpMLineIndex = data.getSdpMLineIndex();
                        // A missing sdpMLineIndex is taken as 0, the first media section.
                        peerConnection.addIceCandidate(new IceCandidate(sdpMid, sdpMLineIndex != null ? sdpMLineIndex.intValue() : 0, data.getCandidate()));
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Intrinsics.checkNotNull(intent);
        Log.d("CallService", "action = " + intent.getAction());
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                // Turns the local audio track on; it was left disabled at pickup. The first unmute
                // schedules the timer, ticking every 1000 ms from at once; a repeated unmute keeps
                // it, so the duration is counted once. onDestroy cancels it.
                case "ACTION_UNMUTE_CALL":
                    if (localAudioTrack == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("localAudioTrack");
                        throw null;
                    }
                    localAudioTrack.setEnabled(true);
                    if (this.timer == null) {
                        Timer timer = new Timer(false);
                        timer.schedule(new CallTimerTask(0, this), 0L, 1000L);
                        this.timer = timer;
                    }
                    break;
                case "ACTION_FINISH_CALL":
                    stopCall();
                    break;
                // Swaps the ringing notification for an ongoing one, silences the ring, sets up
                // call audio, builds the peer connection with the muted local track and publishes
                // register on the call channel.
                case "ACTION_PICKUP_CALL":
                    if (notificationHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
                        throw null;
                    }
                    // Tapping the ongoing notification reopens CallActivity, and SINGLE_TOP reuses
                    // an instance already on top instead of stacking another.
                    Intent callIntent = new Intent(notificationHelper, CallActivity.class);
                    callIntent.putExtra("PICKUP_ON_CREATE", false);
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    int pendingIntentFlags = notificationHelper.pendingIntentFlags;
                    PendingIntent callActivityIntent = PendingIntent.getActivity(notificationHelper, 0, callIntent, pendingIntentFlags);
                    Intent declineIntent = new Intent(notificationHelper, NotificationBroadcastReceiver.class);
                    declineIntent.setAction("ACTION_DECLINE");
                    // The hang-up action sends ACTION_DECLINE to NotificationBroadcastReceiver;
                    // with request code 3 and the same intent as the incoming notification's
                    // decline, both resolve to one PendingIntent.
                    PendingIntent declineBroadcast = PendingIntent.getBroadcast(notificationHelper, 3, declineIntent, pendingIntentFlags);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationHelper, "notification_channel_service");
                    builder.setContentTitle(notificationHelper.getString(R.string.call_title));
                    builder.setContentText(notificationHelper.getString(R.string.call_ongoing_text));
                    builder.setSmallIcon(R.drawable.ic_stat_call);
                    builder.setGroup("group_calls");
                    String actionTitle = notificationHelper.getString(R.string.call_hang_up);
                    builder.addAction(new NotificationCompat.Action(R.drawable.ic_stat_call, actionTitle, declineBroadcast));
                    builder.setAutoCancel(false);
                    builder.setOngoing(true);
                    builder.setContentIntent(callActivityIntent);
                    Notification notification = builder.build();
                    Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
                    NotificationManager notificationManager = notificationHelper.notificationManager;
                    if (notificationManager != null) {
                        // Posting with id 1, the id the incoming notification went foreground
                        // with, replaces that notification in place; nothing is posted if the
                        // manager is null.
                        notificationManager.notify(1, notification);
                    }
                    if (audioController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioController");
                        throw null;
                    }
                    MediaPlayer ringtone = audioController.player;
                    if (ringtone != null) {
                        ringtone.stop();
                        ringtone.release();
                    }
                    // The player is nulled after release so that onDestroy does not stop or
                    // release it again.
                    audioController.player = null;
                    audioController.vibrator.cancel();
                    AudioManager audioManager = audioController.audioManager;
                    // Call audio means communication mode, transient focus and the loudspeaker on;
                    // onDestroy undoes all three.
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    // From Android O the focus request goes through AudioFocusRequest with
                    // voice-communication attributes, and older versions use the stream-based
                    // call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
                        audioManager.requestAudioFocus(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(audioAttributes).setOnAudioFocusChangeListener(focusChange -> Log.d("CallService", "audio focus change " + focusChange)).build());
                    } else {
                        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    }
                    audioManager.setSpeakerphoneOn(true);
                    // TCP candidates are off, so only UDP is gathered. MAXBUNDLE with required
                    // RTCP mux puts all media and its control traffic on one transport, and
                    // gathering continues after the first candidates. Plan B semantics match the
                    // addStream call below, which works only with Plan B.
                    PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(this.iceServers);
                    config.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
                    config.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
                    config.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
                    config.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
                    config.sdpSemantics = PeerConnection.SdpSemantics.PLAN_B;
                    Log.d("CallService", "trying to createPeerConnection. peerConnectionFactory is not null -- " + (CallService.peerConnectionFactory != null));
                    // Without a factory, both the connection and the local stream stay null and no
                    // media is attached.
                    this.peerConnection = peerConnectionFactory != null ? peerConnectionFactory.createPeerConnection(config, new CallPeerObserver(this)) : null;
                    // Local stream with id 102 carries only the audio track.
                    MediaStream localStream = peerConnectionFactory != null ? peerConnectionFactory.createLocalMediaStream("102") : null;
                    if (localStream != null) {
                        if (localAudioTrack == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("localAudioTrack");
                            throw null;
                        }
                        localStream.addTrack(localAudioTrack);
                    }
                    if (peerConnection != null) {
                        peerConnection.addStream(localStream);
                    }
                    if (localAudioTrack == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("localAudioTrack");
                        throw null;
                    }
                    // The track stays off until ACTION_UNMUTE_CALL enables it and starts the
                    // timer.
                    localAudioTrack.setEnabled(false);
                    // The register message carries only its event; every other Data field is null.
                    Data data = new Data("register", null, null, null, null, null, null);
                    Log.d("CallService", "send register");
                    if (client == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("client");
                        throw null;
                    }
                    String callsChannelName = "calls_" + callUuid;
                    String jsonData = this.jsonMapper.toJson(data);
                    Intrinsics.checkNotNullExpressionValue(jsonData, "toJson(...)");
                    // Sent as the JSON text encoded in UTF-8.
                    byte[] bytes = jsonData.getBytes(StandardCharsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    // Published on the same channel the incoming-call step subscribed to.
                    client.publish(callsChannelName, bytes);
                    break;
                // Records the call ids, subscribes to the call channel, builds a high-priority
                // full-screen call notification with pick-up and decline actions, starts the
                // looping ringtone and vibration, and goes foreground with id 1.
                case "ACTION_INCOMING_CALL":
                    String uuid = intent.getStringExtra("KEY_CALL_UUID");
                    // A missing call uuid throws here, before any state is changed.
                    Intrinsics.checkNotNull(uuid);
                    callUuid = uuid;
                    // panelId falls back to 0 when the extra is absent.
                    panelId = Long.valueOf(intent.getLongExtra("KEY_PANEL_ID", 0L));
                    internalId = intent.getStringExtra("KEY_INTERNAL_ID");
                    callState.setValue(CallState.STARTED);
                    Log.d("CallService", "subscribe");
                    if (client == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("client");
                        throw null;
                    }
                    String currentUuid = callUuid;
                    String channel = "calls_" + currentUuid;
                    Intrinsics.checkNotNullParameter(channel, "channel");
                    Client centrifuge = client.client;
                    ChannelEventListener listener = client.listener;
                    // registers a new subscription for the call channel and subscribes to it asynchronously
                    Subscription subscription;
                    // A second incoming call with the same uuid, while the first subscription is
                    // still registered, throws.
                    try {
                        subscription = centrifuge.newSubscription(channel, listener);
                    } catch (DuplicateSubscriptionException e) {
                        throw new IllegalStateException("already subscribed to " + channel, e);
                    }
                    // The subscribe itself runs later on the client's executor.
                    subscription.subscribe();
                    if (notificationHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
                        throw null;
                    }
                    Context applicationContext = notificationHelper.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    Intent incomingIntent = new Intent(applicationContext, CallActivity.class);
                    incomingIntent.putExtra("PICKUP_ON_CREATE", false);
                    incomingIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    int incomingIntentFlags = notificationHelper.pendingIntentFlags;
                    // The full-screen intent lets the call notification open CallActivity
                    // directly; request code 1 keeps it apart from the ongoing notification's
                    // PendingIntent, which uses 0.
                    PendingIntent incomingActivityIntent = PendingIntent.getActivity(notificationHelper, 1, incomingIntent, incomingIntentFlags);
                    Intent incomingDeclineIntent = new Intent(notificationHelper, NotificationBroadcastReceiver.class);
                    incomingDeclineIntent.setAction("ACTION_DECLINE");
                    PendingIntent incomingDeclineBroadcast = PendingIntent.getBroadcast(notificationHelper, 3, incomingDeclineIntent, incomingIntentFlags);
                    NotificationCompat.Builder incomingBuilder = new NotificationCompat.Builder(notificationHelper, "notification_channel_calls");
                    incomingBuilder.setSmallIcon(R.drawable.ic_stat_call);
                    incomingBuilder.setOngoing(true);
                    incomingBuilder.setAutoCancel(false);
                    incomingBuilder.setContentTitle(notificationHelper.getString(R.string.call_title));
                    incomingBuilder.setContentText(notificationHelper.getString(R.string.call_incoming_text));
                    incomingBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    incomingBuilder.setCategory(NotificationCompat.CATEGORY_CALL);
                    incomingBuilder.setFullScreenIntent(incomingActivityIntent, true);
                    CharSequence pickupText = notificationHelper.getText(R.string.call_pick_up);
                    // The pick-up action reuses the helper's prepared content intent.
                    PendingIntent pickupIntent = notificationHelper.contentIntent;
                    incomingBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_stat_call, pickupText, pickupIntent));
                    CharSequence declineText = notificationHelper.getText(R.string.call_decline);
                    incomingBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_stat_call, declineText, incomingDeclineBroadcast));
                    Notification incomingNotification = incomingBuilder.build();
                    Intrinsics.checkNotNullExpressionValue(incomingNotification, "build(...)");
                    if (audioController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioController");
                        throw null;
                    }
                    // The ringtone is the raw resource opened by URI; looping keeps it playing
                    // until pickup or onDestroy stops it.
                    MediaPlayer mediaPlayer = MediaPlayer.create(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ringtone));
                    Intrinsics.checkNotNullExpressionValue(mediaPlayer, "create(...)");
                    audioController.player = mediaPlayer;
                    mediaPlayer.setLooping(true);
                    MediaPlayer ringtonePlayer = audioController.player;
                    if (ringtonePlayer != null) {
                        ringtonePlayer.start();
                    }
                    int sdkInt = Build.VERSION.SDK_INT;
                    Vibrator vibrator = audioController.vibrator;
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        // Repeat index 0 replays the controller's pattern from its start until
                        // cancel is called; before O, a single 200 ms buzz is used instead.
                        vibrator.vibrate(VibrationEffect.createWaveform(audioController.vibrationPattern, 0));
                    } else {
                        vibrator.vibrate(200L);
                    }
                    // From Android Q the foreground start declares media playback as the service
                    // type, and earlier versions use the two-argument form; either way the
                    // notification is shown with id 1, which pickup later replaces.
                    if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        startForeground(1, incomingNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                    } else if (sdkInt >= Build.VERSION_CODES.Q) {
                        startForeground(1, incomingNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                    } else {
                        startForeground(1, incomingNotification);
                    }
                    break;
                default:
                    break;
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        // Builds what the actions need, in order: notification helper, Centrifugo client with the
        // stored token, local broadcaster, audio controller, then the WebRTC stack.
        super.onCreate();
        Log.i("CallService", "service onCreate()");
        this.notificationHelper = new CallNotificationHelper(this);
        SharedPreferences sharedPreferences = AppState.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // A missing CENTRIFUGO_TOKEN makes checkNotNull throw, so the service cannot be created
        // before a token is saved.
        String token = sharedPreferences.getString("CENTRIFUGO_TOKEN", null);
        Intrinsics.checkNotNull(token);
        this.client = new CentrifugoClient(token, this);
        this.callActivityBroadcastManager = LocalBroadcastManager.getInstance(this);
        this.audioController = new AudioController(this);
        // The EGL context is created before the video codec factories, which take its inner
        // context.
        eglBase = EglBase.create();
        PeerConnectionFactory.InitializationOptions initializationOptions = PeerConnectionFactory.InitializationOptions.builder(this).createInitializationOptions();
        // WebRTC is initialized before the factory is built from it.
        PeerConnectionFactory.initialize(initializationOptions);
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        DefaultVideoEncoderFactory videoEncoderFactory = new DefaultVideoEncoderFactory(eglBase != null ? eglBase.getEglBaseContext() : null, true, true);
        DefaultVideoDecoderFactory videoDecoderFactory = new DefaultVideoDecoderFactory(eglBase != null ? eglBase.getEglBaseContext() : null);
        peerConnectionFactory = PeerConnectionFactory.builder().setOptions(options).setVideoEncoderFactory(videoEncoderFactory).setVideoDecoderFactory(videoDecoderFactory).createPeerConnectionFactory();
        this.audioConstraints = new MediaConstraints();
        Intrinsics.checkNotNull(peerConnectionFactory);
        if (audioConstraints == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioConstraints");
            throw null;
        }
        this.audioSource = peerConnectionFactory.createAudioSource(audioConstraints);
        Intrinsics.checkNotNull(peerConnectionFactory);
        if (audioSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioSource");
            throw null;
        }
        // Created once per service instance, so the call reuses this single track.
        this.localAudioTrack = peerConnectionFactory.createAudioTrack("101", audioSource);
    }

    @Override
    public void onDestroy() {
        // Stops the timer and ringing, restores normal audio and disconnects the client. It then
        // frees the WebRTC objects, closing the peer connection before releasing EGL and disposing
        // the factory that made it.
        super.onDestroy();
        Log.i("CallService", "service onDestroy()");
        // callUuid is cleared, but panelId and internalId keep their last values.
        callUuid = null;
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.callDuration = 0L;
        if (audioController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioController");
            throw null;
        }
        MediaPlayer ringtone = audioController.player;
        if (ringtone != null) {
            ringtone.stop();
            ringtone.release();
        }
        audioController.player = null;
        audioController.vibrator.cancel();
        AudioManager audioManager = audioController.audioManager;
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);
        audioManager.abandonAudioFocus(null);
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            throw null;
        }
        Client centrifuge = client.client;
        centrifuge.disconnect();
        VideoTrack videoTrack = CallService.videoTrack;
        if (videoTrack != null) {
            videoTrack.dispose();
        }
        CallService.videoTrack = null;
        PeerConnection peerConnection = this.peerConnection;
        if (peerConnection != null) {
            peerConnection.close();
        }
        EglBase eglBase = CallService.eglBase;
        if (eglBase != null) {
            eglBase.release();
        }
        CallService.eglBase = null;
        PeerConnectionFactory peerConnectionFactory = CallService.peerConnectionFactory;
        if (peerConnectionFactory != null) {
            peerConnectionFactory.dispose();
        }
        CallService.peerConnectionFactory = null;
    }

    /**
     * Sends ACTION_FINISH to in-app listeners, removes the foreground notification and stops the
     * service, which leads to onDestroy for cleanup; called for the finish message, a pickup
     * message while STARTED, and the finish action.
     */
    public void stopCall() {
        Log.d("CallService", "stop service");
        LocalBroadcastManager broadcastManager = this.callActivityBroadcastManager;
        if (broadcastManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callActivityBroadcastManager");
            throw null;
        }
        broadcastManager.sendBroadcast(new Intent("ACTION_FINISH"));
        stopForeground(true);
        stopSelf();
    }
}
