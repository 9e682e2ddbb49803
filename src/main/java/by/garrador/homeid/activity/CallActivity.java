/*
 * Full-screen call screen that can show over the lock screen, driven by the static state held in
 * CallService. onCreate builds the view binding by hand, asks for RECORD_AUDIO and only then
 * initializes the video renderer, registers a local broadcast receiver for duration, remote-stream
 * and finish events, wires the answer, decline, speaker and zoom buttons, and observes the call
 * state plus the view model's success and error events. Answering goes through AnswerCallCoroutine
 * or the view model, depending on the call id, and a PICKUP_ON_CREATE extra answers at once.
 * onDestroy detaches the renderer from the shared video track and unregisters the receiver, so it
 * relies on onCreate having set binding and localBroadcastManager.
 */
package by.garrador.homeid.activity;

import by.garrador.homeid.R;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import calls.AnswerCallCoroutine;
import calls.AnswerClickListener;
import app.navigation.BaseActivity;
import app.navigation.CallActivityViewModelSource;
import calls.ControlClickListener;
import calls.ObserverCallback;
import app.navigation.ObserverWrapper;
import app.navigation.SystemEventReceiver;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import databinding.ActivityCallBinding;

import app.call.CallState;

import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.viewmodel.CallViewModel;
import app.viewmodel.PickupCallSenderKt;

import by.garrador.homeid.service.CallService;

import androidx.viewbinding.ViewBindings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;

import kotlin.coroutines.EmptyCoroutineContext;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CallActivity extends BaseActivity {
    /**
     * Kept so onDestroy unregisters from the same manager instance that registered
     * broadcastReceiver in onCreate.
     */
    public LocalBroadcastManager localBroadcastManager;
    /**
     * Set only near the end of a successful onCreate; every method here that reads it throws
     * UninitializedPropertyAccessException if called before then.
     */
    public ActivityCallBinding binding;
    public boolean started;
    /**
     * The CallActivityViewModelSource variants fill ViewModelLazy's store (1), factory (0) and
     * creation-extras (2) slots.
     */
    public final ViewModelLazy viewModelProvider;
    public final SystemEventReceiver broadcastReceiver;

    public CallActivity() {
        CallActivityViewModelSource factoryProducer = new CallActivityViewModelSource(this, 0);
        viewModelProvider = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CallViewModel.class), new CallActivityViewModelSource(this, 1), factoryProducer, new CallActivityViewModelSource(this, 2));
        // Variant 0 of SystemEventReceiver is the instance registered for the local call
        // broadcasts in onCreate and unregistered in onDestroy.
        broadcastReceiver = new SystemEventReceiver(0, this);
    }

    /**
     * Resolving the lazy creates the CallViewModel on the first call; later calls return that same
     * instance.
     */
    public final CallViewModel getViewModel() {
        return (CallViewModel) viewModelProvider.getValue();
    }

    public final void answerCall(long callId) {
        // The mute state is captured before answering; only the UNMUTED state counts as unmuted,
        // every other state is passed on as muted.
        boolean unmuted = CallService.callState.getValue() == CallState.UNMUTED;
        // A non-zero id answers that call in a coroutine on this activity's lifecycle scope, which
        // is cancelled when the activity is destroyed; an id of 0 uses the view model's answer
        // instead.
        if (callId != 0) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnswerCallCoroutine(callId, this, unmuted, null));
        } else {
            getViewModel().answer(this, unmuted);
        }
    }

    public final void initVideoRenderer() {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // eglBase and videoTrack are shared statics of CallService; with no EGL base the renderer
        // still gets mirror and scaling settings but is not initialized.
        EglBase eglBase = CallService.eglBase;
        SurfaceViewRenderer surfaceViewRenderer = binding.videoSurface;
        if (eglBase != null) {
            surfaceViewRenderer.init(eglBase.getEglBaseContext(), (RendererCommon.RendererEvents) null);
            // Media-overlay Z order places this surface above other SurfaceViews in the window.
            surfaceViewRenderer.setZOrderMediaOverlay(true);
        }
        surfaceViewRenderer.setMirror(true);
        surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        // If the remote track already exists once the renderer is configured, the video is shown
        // immediately.
        if (CallService.videoTrack != null) {
            showRemoteVideo();
        }
    }

    /**
     * color is a color resource id and msg a string resource id; the long snackbar is anchored to
     * snackbarAnchor and its background tinted with the resolved color.
     */
    public final void showSnackbar(int color, int msg) {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Snackbar snackbar = Snackbar.make(binding.snackbarAnchor, msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(color)));
        snackbar.show();
    }

    public final void showRemoteVideo() {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SurfaceViewRenderer surfaceViewRenderer = binding.videoSurface;
        Intrinsics.checkNotNullExpressionValue(surfaceViewRenderer, "videoSurface");
        // Switches from the waiting layout to video: the surface and zoom button become visible
        // while the progress bar, both call texts and the logo are hidden.
        surfaceViewRenderer.setVisibility(View.VISIBLE);
        ProgressBar progressBar = binding.progress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
        progressBar.setVisibility(View.GONE);
        TextView callTitleText = binding.textViewCallTitle;
        Intrinsics.checkNotNullExpressionValue(callTitleText, "textViewCallTitle");
        callTitleText.setVisibility(View.GONE);
        TextView incomingCallText = binding.textViewIncomingCall;
        Intrinsics.checkNotNullExpressionValue(incomingCallText, "textViewIncomingCall");
        incomingCallText.setVisibility(View.GONE);
        ImageView logoImage = binding.imageViewLogo;
        Intrinsics.checkNotNullExpressionValue(logoImage, "imageViewLogo");
        logoImage.setVisibility(View.GONE);
        ImageButton zoomButton = binding.zoomButton;
        Intrinsics.checkNotNullExpressionValue(zoomButton, "zoomButton");
        zoomButton.setVisibility(View.VISIBLE);
        // the speakerphone that pickup turned on shows on its button, as a tap on it does
        binding.buttonSpeaker.setSelected(getSystemService(AudioManager.class).isSpeakerphoneOn());
        VideoTrack videoTrack = CallService.videoTrack;
        if (videoTrack != null) {
            // Adding the renderer as a sink makes the track deliver its frames to it; onDestroy
            // removes it again before releasing the surface.
            videoTrack.addSink(surfaceViewRenderer);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lookup that can fail first records its id in missingId, so if a required view is
        // absent the method falls through to the exception at the end that names it.
        View root = getLayoutInflater().inflate(R.layout.activity_call, null, false);
        int missingId = R.id.button_answer;
        ImageButton buttonAnswer = (ImageButton) ViewBindings.findChildViewById(root, R.id.button_answer);
        if (buttonAnswer != null) {
            missingId = R.id.button_speaker;
            ImageButton buttonSpeaker = (ImageButton) ViewBindings.findChildViewById(root, R.id.button_speaker);
            if (buttonSpeaker != null) {
                missingId = R.id.button_decline;
                ImageButton buttonDecline = (ImageButton) ViewBindings.findChildViewById(root, R.id.button_decline);
                if (buttonDecline != null) {
                    missingId = R.id.image_call_logo;
                    ImageView imageViewLogo = (ImageView) ViewBindings.findChildViewById(root, R.id.image_call_logo);
                    if (imageViewLogo != null) {
                        missingId = R.id.call_label;
                        TextView labelView = (TextView) ViewBindings.findChildViewById(root, R.id.call_label);
                        if (labelView != null) {
                            missingId = R.id.call_subtitle;
                            // call_subtitle must exist in the layout but is not kept in the
                            // binding.
                            if (ViewBindings.findChildViewById(root, R.id.call_subtitle) != null) {
                                missingId = R.id.call_progress;
                                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.call_progress);
                                if (progress != null) {
                                    missingId = R.id.call_caption;
                                    TextView captionView = (TextView) ViewBindings.findChildViewById(root, R.id.call_caption);
                                    if (captionView != null) {
                                        // The root is passed to ActivityCallBinding twice, as the
                                        // root and again as a later layout argument.
                                        ConstraintLayout layout = (ConstraintLayout) root;
                                        TextView textViewCallTitle = (TextView) ViewBindings.findChildViewById(root, R.id.text_call_title);
                                        if (textViewCallTitle != null) {
                                            TextView textViewIncomingCall = (TextView) ViewBindings.findChildViewById(root, R.id.text_themes);
                                            if (textViewIncomingCall != null) {
                                                TextView durationText = (TextView) ViewBindings.findChildViewById(root, R.id.text_duration);
                                                if (durationText != null) {
                                                    SurfaceViewRenderer videoSurface = (SurfaceViewRenderer) ViewBindings.findChildViewById(root, R.id.video_surface);
                                                    if (videoSurface != null) {
                                                        ImageButton zoomButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.zoom_button);
                                                        if (zoomButton != null) {
                                                            binding = new ActivityCallBinding(layout, buttonAnswer, buttonSpeaker, buttonDecline, imageViewLogo, labelView, progress, captionView, layout, textViewCallTitle, textViewIncomingCall, durationText, videoSurface, zoomButton);
                                                            setContentView(layout);
                                                            // These flags let the call screen appear over the
                                                            // keyguard and wake the screen when the activity
                                                            // starts.
                                                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                                                            // Request code 0 is the only one
                                                            // onRequestPermissionsResult accepts; the renderer
                                                            // is initialized only once audio permission is held,
                                                            // either now or after the user grants it.
                                                            if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                                                                ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 0);
                                                            } else {
                                                                initVideoRenderer();
                                                            }
                                                            IntentFilter filter = new IntentFilter();
                                                            filter.addAction("ACTION_DURATION");
                                                            filter.addAction("ACTION_GOT_REMOTE_STREAM");
                                                            filter.addAction("ACTION_FINISH");
                                                            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
                                                            Intrinsics.checkNotNullExpressionValue(broadcastManager, "getInstance(...)");
                                                            // Registers the receiver under the filter's actions.
                                                            broadcastManager.registerReceiver(broadcastReceiver, filter);
                                                            this.localBroadcastManager = broadcastManager;
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // ControlClickListener variants 0, 1 and 2 are wired
                                                            // to decline, speaker and zoom, each given the
                                                            // binding so it can reach the views.
                                                            binding.buttonAnswer.setOnClickListener(new AnswerClickListener(this, 0));
                                                            binding.buttonDecline.setOnClickListener(new ControlClickListener(this, binding, 0));
                                                            binding.buttonSpeaker.setOnClickListener(new ControlClickListener(this, binding, 1));
                                                            binding.zoomButton.setOnClickListener(new ControlClickListener(this, binding, 2));
                                                            // All three observers are bound to this activity as
                                                            // lifecycle owner, so they stop on destroy;
                                                            // callState is a static observable on CallService,
                                                            // shared with the service.
                                                            CallService.callState.observe(this, new ObserverWrapper(0, new ObserverCallback(this, 0)));
                                                            getViewModel().successEvent().observe(this, new ObserverWrapper(0, new ObserverCallback(this, 1)));
                                                            getViewModel().errorEvent().observe(this, new ObserverWrapper(0, new ObserverCallback(this, 2)));
                                                            // With PICKUP_ON_CREATE set, the call is answered
                                                            // right away in the view model's scope, which lives
                                                            // as long as the view model rather than this
                                                            // activity instance.
                                                            if (getIntent().getBooleanExtra("PICKUP_ON_CREATE", false)) {
                                                                CallViewModel viewModel = getViewModel();
                                                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PickupCallSenderKt.PickupCallSender(this, viewModel, continuation));
                                                            }
                                                            return;
                                                        }
                                                        missingId = R.id.zoom_button;
                                                    } else {
                                                        missingId = R.id.video_surface;
                                                    }
                                                } else {
                                                    missingId = R.id.text_duration;
                                                }
                                            } else {
                                                missingId = R.id.text_themes;
                                            }
                                        } else {
                                            missingId = R.id.text_call_title;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId then holds that view's id, so a layout
        // without call_progress, for example, produces a message ending in its resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code, an empty result (as when the request is interrupted) or a
        // denial of the first permission closes the screen; only a grant initializes the renderer.
        if (requestCode != 0 || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
        } else {
            initVideoRenderer();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The sink is removed first so the shared track stops feeding frames to a surface that
        // release is about to free.
        if (CallService.videoTrack != null) {
            CallService.videoTrack.removeSink(binding.videoSurface);
        }
        binding.videoSurface.release();
        if (localBroadcastManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localBroadcastManager");
            throw null;
        }
        // Unregisters the receiver from every action it was listed under.
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }
}
