/*
 * Plays a camera's RTSP stream full screen, lets the user switch between up to two stream sources,
 * and lists the linked doors so that tapping one can open it. onCreate builds the layout and the
 * door list, and starts a coroutine that drains tapped doors from doorClicks. startPlayback
 * creates the player and stopPlayback releases it; they run from onStart and onStop above SDK 23,
 * and from onResume and onPause at 23 and below. updateControls picks which source of the lazily
 * built pair plays and recolors the switch buttons. A loading spinner stays up until the first
 * frame or an error, and after a stop without keepAlive the next resume finishes the activity.
 */
package by.garrador.homeid.activity;

import by.garrador.homeid.R;

import databinding.ActivityCameraBinding;

import androidx.viewbinding.ViewBindings;

import lock.LockIconsKt;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import runtime.MethodReference;
import kotlin.NoWhenBranchMatchedException;

import app.navigation.BaseActivity;
import app.navigation.ApiSupplier;
import app.navigation.CameraSourceSupplier;
import app.navigation.CameraClickListener;
import app.navigation.DeferredProvider;
import app.navigation.CameraActivityArgs;
import app.navigation.TappedDoorOpener;
import app.navigation.CameraBackCallback;

import app.adapter.MultiTypeAdapter;

import insets.InsetsApplier;

import androidx.core.content.ContextCompat;

import doors.DoorEntry;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import androidx.core.view.ViewCompat;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import by.garrador.homeid.fragment.CameraListFragment;
import by.garrador.homeid.model.response.Lock;
import by.garrador.homeid.model.response.Panel;
import by.garrador.homeid.model.response.PanelRole;

import androidx.core.view.WindowCompat;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.navigation.NavArgsLazy;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import storage.AppState;

import api.ApiResult;
import api.ResultCode;
import api.ApiSuccess;

import com.google.gson.Gson;

import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.exoplayer2.text.Cue;

/**
 * Registered as a player listener only while a chosen source is loading. It unregisters itself on
 * the first rendered frame, on a player error, or in stopPlayback.
 */
public final class CameraActivity extends BaseActivity implements Player.Listener {
   /**
    * Set once in onCreate; every accessor throws UninitializedPropertyAccessException while it is
    * still null.
    */
   public ActivityCameraBinding binding;
   /**
    * Set by onStop unless keepAlive is true; onResume then finishes the activity instead of
    * restarting playback.
    */
   public boolean finishOnResume;
   /**
    * When true, onStop neither sets finishOnResume nor touches CameraListFragment.resumedOnce, so
    * the activity survives being stopped.
    */
   public boolean keepAlive;
   /**
    * Non-null only between startPlayback and stopPlayback; each start builds a fresh instance.
    */
   public SimpleExoPlayer player;
   public final Lazy tokenLazy;
   public final Lazy colorOff;
   public final Lazy colorOn;
   /**
    * Built on the first sources() call; it holds the first and second MediaSource, and the code
    * allows either one to be null.
    */
   public final Lazy sourcesLazy;
   /**
    * Arguments for this screen, read lazily; onCreate takes the camera title from them.
    */
   public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CameraActivityArgs.class), new DeferredProvider(0, this));
   public MultiTypeAdapter adapter;
   /**
    * Null until updateControls first makes a choice, then true while the second source is the one
    * chosen. It is kept through stopPlayback, so a restart plays the same source.
    */
   public Boolean secondSourceSelected;
   /** Tapped doors, waiting for the TappedDoorOpener to open them. */
   public final MutableSharedFlow<DoorEntry> doorClicks = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

   /**
    * Only wraps the suppliers in lazies; none runs until its value is first read in
    * updateControls.
    */
   public CameraActivity() {
      ApiSupplier tokenSupplier = new ApiSupplier(0);
      tokenLazy = LazyKt.lazy(tokenSupplier);
      CameraSourceSupplier colorOffSupplier = new CameraSourceSupplier(this, 0);
      colorOff = LazyKt.lazy(colorOffSupplier);
      CameraSourceSupplier colorOnSupplier = new CameraSourceSupplier(this, 1);
      colorOn = LazyKt.lazy(colorOnSupplier);
      CameraSourceSupplier sourcesSupplier = new CameraSourceSupplier(this, 2);
      sourcesLazy = LazyKt.lazy(sourcesSupplier);
   }

   /**
    * Returns null for a null or blank URL. Otherwise it wraps the URL in a media item with an
    * empty ID, default clip bounds, no DRM, and no stream keys or subtitles.
    */
   public static final MediaSource buildRtspSource(RtspMediaSource.Factory factory, String url) {
      boolean blank = url == null || StringsKt.isBlank(url);
      MediaSource source = null;
      String link;
      if (!blank) {
         link = url;
      } else {
         link = null;
      }

      if (link != null) {
         Uri uri = Uri.parse(link);
         // The empty ID is enough because each player is given only this one item.
         source = factory.createMediaSource(MediaItem.fromUri(uri));
      }

      return source;
   }

   /**
    * Of the Player.Listener callbacks here, only onRenderedFirstFrame and onPlayerError do any
    * work; the rest are empty.
    */
   @Override
   public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
   }

   @Override
   public final void onIsLoadingChanged(boolean loading) {
   }

   @Override
   public final void onSurfaceSizeChanged(int width, int height) {
   }

   @Override
   public final void onMetadata(Metadata metadata) {
   }

   @Override
   public final void onAvailableCommandsChanged(Player.Commands commands) {
   }

   @Override
   public final void onTracksChanged(TrackGroupArray tracks, TrackSelectionArray selections) {
   }

   @Override
   public final void onIsPlayingChanged(boolean playing) {
   }

   /**
    * The first call builds both sources and later calls return the same pair, so switching back
    * hands the player the same MediaSource objects again.
    */
   public final Pair sources() {
      return (Pair) sourcesLazy.getValue();
   }

   /**
    * The player field is assigned before updateControls so that its addListener and
    * setMediaSources reach the new instance, and prepare runs only after the source is set. force
    * is true because the stored choice has not changed across a stop and start, yet the new player
    * still needs media.
    */
   public final void startPlayback() {
      SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);
      (player = builder.build()).setPlayWhenReady(true);
      updateControls(secondSourceSelected, true);
      ActivityCameraBinding current = binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      current.playerView.setPlayer(player);
      SimpleExoPlayer started = player;
      if (started != null) {
         started.prepare();
      }
   }

   /**
    * Detaches the view first, then stops playback and drops this listener, which is still attached
    * if neither a first frame nor an error arrived. It then releases the player and clears the
    * field, so onResume sees null.
    */
   public final void stopPlayback() {
      ActivityCameraBinding current = binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      current.playerView.setPlayer(null);
      SimpleExoPlayer paused = player;
      if (paused != null) {
         paused.setPlayWhenReady(false);
      }

      SimpleExoPlayer detached = player;
      if (detached != null) {
         detached.removeListener(this);
      }

      SimpleExoPlayer released = player;
      if (released != null) {
         released.release();
      }

      player = null;
   }

   /**
    * A null selectSecond means no choice was made. Switching runs only when the argument differs
    * from the stored value or force is true. The buttons are refreshed on every call.
    */
   public final void updateControls(Boolean selectSecond, boolean force) {
      // areEqual treats two nulls as equal, so a null argument before any choice skips switching
      // unless force is set.
      boolean unchanged = Intrinsics.areEqual(secondSourceSelected, selectSecond);
      // Starts at 1 and drops to 0 only when the second source is missing.
      int hasSecond = 1;
      if (!unchanged || force) {
         // Without a choice the second source plays only when the first is missing
         boolean useSecond;
         // Examples: null with the first missing gives second; true with the second present gives
         // second; true with the second missing gives first; false gives first even when the first
         // is missing, and then no media is set.
         if (selectSecond == null ? sources().getFirst() == null : selectSecond.booleanValue() && sources().getSecond() != null) {
            useSecond = true;
         } else {
            useSecond = false;
         }

         // Stored even when the chosen source turns out null, so the button refresh below still
         // runs.
         secondSourceSelected = useSecond;
         MediaSource source;
         if (useSecond) {
            source = (MediaSource) sources().getSecond();
         } else {
            source = (MediaSource) sources().getFirst();
         }

         // A null source leaves the player's current media as it is and shows no spinner.
         if (source != null) {
            ActivityCameraBinding current = binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            current.progress.setVisibility(View.VISIBLE);
            // Listening lasts only until onRenderedFirstFrame or onPlayerError hides the spinner
            // and removes this listener.
            SimpleExoPlayer listening = player;
            if (listening != null) {
               listening.addListener(this);
            }

            SimpleExoPlayer target = player;
            if (target != null) {
               List sources = Collections.singletonList(source);
               // Passing true resets the position, so the stream starts fresh on each switch.
               target.setMediaSources(sources, true);
            }
         }
      }

      ActivityCameraBinding current = binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // The source buttons are looked up under the player view, among its controls.
      View controls = current.playerView;
      TextView firstButton = (TextView) controls.findViewById(R.id.camera_source_first);
      TextView secondButton = (TextView) controls.findViewById(R.id.camera_source_second);
      Boolean selected = secondSourceSelected;
      // This is null only if switching has never run, and then the buttons keep their layout
      // state.
      if (selected != null) {
         boolean selectedValue = selected;
         Intrinsics.checkNotNull(firstButton);
         Intrinsics.checkNotNull(secondButton);
         int hasFirst;
         if (sources().getFirst() != null) {
            hasFirst = 1;
         } else {
            hasFirst = 0;
         }

         if (sources().getSecond() == null) {
            hasSecond = 0;
         }

         // A missing source hides its button, so both buttons are hidden when neither source
         // exists.
         firstButton.setVisibility(hasFirst != 0 ? View.VISIBLE : View.GONE);
         secondButton.setVisibility(hasSecond == 0 ? View.GONE : View.VISIBLE);
         if (hasFirst != 0) {
            // The two buttons always get opposite colors from the same stored flag; the playing source's is on.
            firstButton.setTextColor(selectedValue ? ((Number) colorOff.getValue()).intValue()
                  : ((Number) colorOn.getValue()).intValue());
            // Click listeners are set again on every refresh: variant 0 for the first button and
            // variant 1 for the second.
            firstButton.setOnClickListener(new CameraClickListener(this, 0));
         }

         if (hasSecond != 0) {
            secondButton.setTextColor(selectedValue ? ((Number) colorOn.getValue()).intValue()
                  : ((Number) colorOff.getValue()).intValue());
            secondButton.setOnClickListener(new CameraClickListener(this, 1));
         }
      }
   }

   /**
    * A tapped door row: the door goes to the TappedDoorOpener, which opens it and shows the result.
    */
   public final void onDoorClick(DoorEntry door) {
      // With DROP_OLDEST, tryEmit never fails: past 16 pending taps the oldest is discarded.
      // Because there is no replay, a tap made while nothing is collecting is lost.
      doorClicks.tryEmit(door);
   }

   /**
    * Success gets the success color and the door-opened text. Code -2 gets the no-connection text,
    * and every other code, -1 included, gets the request-error text. Any other result type throws
    * NoWhenBranchMatchedException.
    */
   public final void showResult(ApiResult result) {
      Pair colorAndText;
      if (result instanceof ApiSuccess) {
         Integer color = R.color.success;
         Integer text = R.string.door_opened;
         colorAndText = new Pair(color, text);
      } else {
         if (!(result instanceof ResultCode)) {
            throw new NoWhenBranchMatchedException();
         }

         int code = ((ResultCode) result).code;
         if (code != -2) {
            if (code != -1) {
               Integer color = R.color.error;
               Integer text = R.string.error_request;
               colorAndText = new Pair(color, text);
            } else {
               Integer color = R.color.error;
               Integer text = R.string.error_request;
               colorAndText = new Pair(color, text);
            }
         } else {
            Integer color = R.color.error;
            Integer text = R.string.error_no_connection;
            colorAndText = new Pair(color, text);
         }
      }

      int colorRes = ((Number) colorAndText.getFirst()).intValue();
      int textRes = ((Number) colorAndText.getSecond()).intValue();
      ActivityCameraBinding current = binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      Snackbar banner = Snackbar.make(current.root, textRes, Snackbar.LENGTH_LONG);
      ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(this, colorRes));
      banner.getView().setBackgroundTintList(tint);
      banner.show();
   }

   @Override
   public final void onPlaybackStateChanged(int state) {
   }

   @Override
   public final void onRepeatModeChanged(int mode) {
   }

   @Override
   public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
   }

   @Override
   public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
   }

   @Override
   public final void onPlaybackSuppressionReasonChanged(int reason) {
   }

   @Override
   public final void onPlaybackParametersChanged(PlaybackParameters params) {
   }

   @Override
   public final void onShuffleModeEnabledChanged(boolean enabled) {
   }

   /**
    * Hides the spinner once video shows; because the listener is removed, the next switch adds it
    * again.
    */
   @Override
   public final void onRenderedFirstFrame() {
      ActivityCameraBinding current = binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      current.progress.setVisibility(View.GONE);
      SimpleExoPlayer active = player;
      if (active != null) {
         active.removeListener(this);
      }
   }

   @Override
   public final void onSkipSilenceEnabledChanged(boolean enabled) {
   }

   /**
    * Builds the view binding by hand, lays the window out edge to edge, fills the door list from
    * stored panel data, and then starts the door opener and the back handler.
    */
   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      View view = getLayoutInflater().inflate(R.layout.activity_camera, null, false);
      // Holds the ID being looked up, so the exception at the end names whichever child view was
      // absent.
      int missingId = R.id.camera_progress;
      CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.camera_progress);
      if (indicator != null) {
         missingId = R.id.camera_player;
         StyledPlayerView playerView = (StyledPlayerView) ViewBindings.findChildViewById(view, R.id.camera_player);
         if (playerView != null) {
            FrameLayout layout;
            binding = new ActivityCameraBinding(layout = (FrameLayout) view, indicator, playerView);
            setContentView(layout);
            // Transparent bars plus setDecorFitsSystemWindows(false) let the video draw behind
            // them, and InsetsApplier then receives the insets through the door list.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            ActivityCameraBinding current = binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            View controls = current.playerView;
            ((TextView) controls.findViewById(R.id.camera_title)).setText(((CameraActivityArgs) navArgs.getValue()).camera.getTitle());
            View backButton = controls.findViewById(R.id.camera_close);
            backButton.setOnClickListener(new CameraClickListener(this, 2));
            RecyclerView doorList = (RecyclerView) controls.findViewById(R.id.camera_doors);
            InsetsApplier insetsApplier = new InsetsApplier(controls, backButton);
            ViewCompat.setOnApplyWindowInsetsListener(doorList, insetsApplier);
            // The adapter reports a tapped row by calling onDoorClick through this method
            // reference.
            doorList.setAdapter(adapter = new MultiTypeAdapter(new MethodReference(1, this, CameraActivity.class, "onDoorClick",
                  "onDoorClick(Ldoors/DoorEntry;)V", 0, 1), (byte) 0));
            ArrayList<DoorEntry> doors = new ArrayList<>();
            SharedPreferences prefs = AppState.prefs;
            if (prefs == null) {
               Intrinsics.throwUninitializedPropertyAccessException("prefs");
               throw null;
            }

            // LINK_INFO holds the panels as JSON; if the key is missing the value is null and the
            // door list stays empty.
            String linkInfo = prefs.getString("LINK_INFO", null);
            Panel[] panels;
            if (linkInfo != null) {
               panels = new Gson().fromJson(linkInfo, Panel[].class);
            } else {
               panels = null;
            }

            if (panels != null) {
               int length = panels.length;
               // A panel whose locks are null adds nothing; otherwise each lock adds one entry, in
               // order.
               for (int index = 0; index < length; index++) {
                  Panel panel = panels[index];
                  Lock[] locks = panel.getLocks();
                  if (locks != null) {
                     for (Lock lock : locks) {
                        DoorEntry door = new DoorEntry(panel.getPanelId(), lock.getInternalId(),
                              LockIconsKt.getIcon(lock.getIconType()), lock.getTitle());
                        // The master panel's main door is listed first
                        if (panel.getPanelRole() == PanelRole.MASTER && lock.isMainDoor()) {
                           // Example: master locks [X, M, Y] with M as the main door give [M, X,
                           // Y]. When several doors qualify, each later one goes in front of the
                           // earlier ones.
                           doors.add(0, door);
                        } else {
                           doors.add(door);
                        }
                     }
                  }
               }
            }

            MultiTypeAdapter doorAdapter = adapter;
            if (doorAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }

            doorAdapter.submitList(doors);
            // Started after the list is filled; lifecycleScope cancels the opener when the
            // activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TappedDoorOpener(this, null));
            // Tied to this activity's lifecycle, so the callback is active only while the activity
            // is at least started.
            getOnBackPressedDispatcher().addCallback(this, new CameraBackCallback(this));
            return;
         }
      }

      // Reached only when one of the lookups above returned null.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * At SDK 23 and below, playback stops here rather than in onStop, and the GL surface is paused
    * with it because GLSurfaceView needs its onPause and onResume to follow the activity.
    */
   @Override
   public final void onPause() {
      super.onPause();
      if (Util.SDK_INT <= 23) {
         ActivityCameraBinding current = binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         View surface = current.playerView.getVideoSurfaceView();
         if (surface instanceof GLSurfaceView) {
            ((GLSurfaceView) surface).onPause();
         }

         stopPlayback();
      }
   }

   /**
    * A resume after a stop without keepAlive finishes the activity. Otherwise playback starts at
    * SDK 23 and below, or whenever no player exists; on newer SDKs onStart has normally made one,
    * so it is not rebuilt.
    */
   @Override
   public final void onResume() {
      super.onResume();
      if (finishOnResume) {
         finish();
      } else if (Util.SDK_INT <= 23 || player == null) {
         ActivityCameraBinding current = binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         View surface = current.playerView.getVideoSurfaceView();
         if (surface instanceof GLSurfaceView) {
            ((GLSurfaceView) surface).onResume();
         }

         startPlayback();
      }
   }

   /**
    * Above SDK 23 the player lives from onStart to onStop, so the stream keeps running while the
    * activity is visible but not focused.
    */
   @Override
   public final void onStart() {
      super.onStart();
      if (Util.SDK_INT > 23) {
         startPlayback();
      }
   }

   /**
    * Every stop without keepAlive sets CameraListFragment.resumedOnce and makes the next onResume
    * finish this screen.
    */
   @Override
   public final void onStop() {
      super.onStop();
      if (Util.SDK_INT > 23) {
         stopPlayback();
      }

      if (!keepAlive) {
         CameraListFragment.resumedOnce = true;
         finishOnResume = true;
      }
   }

   @Override
   public final void onCues(List<Cue> captions) {
   }

   @Override
   public final void onDeviceVolumeChanged(int volume, boolean muted) {
   }

   @Override
   public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
   }

   @Override
   public final void onMediaItemTransition(MediaItem entry, int reason) {
   }

   @Override
   public final void onVideoSizeChanged(VideoSize size) {
   }

   @Override
   public final void onAudioSessionIdChanged(int sessionId) {
   }

   /**
    * Same cleanup as the first frame: the spinner is hidden and the listener dropped, and nothing
    * else is done with the error. checkNotNullParameter throws if error is null.
    */
   @Override
   public final void onPlayerError(ExoPlaybackException error) {
      Intrinsics.checkNotNullParameter(error, "error");
      ActivityCameraBinding current = binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      current.progress.setVisibility(View.GONE);
      SimpleExoPlayer active = player;
      if (active != null) {
         active.removeListener(this);
      }
   }
}
