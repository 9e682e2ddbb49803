package by.garrador.homeid.activity;

import bindings.BleAuthController;

import ui.Toaster;

import icons.IconTypes;

import strings.StringUtils;

import runtime.CoroutineBuilders;
import runtime.MethodReference;
import runtime.NoBranchException;

import app.navigation.BaseActivity;
import app.navigation.ApiSupplier;
import app.navigation.CameraSourceSupplier;
import app.navigation.CameraClickListener;
import app.navigation.DeferredProvider;
import app.navigation.CameraActivityArgs;
import app.navigation.StateCollector;
import app.navigation.CameraBackCallback;

import app.adapter.MultiTypeAdapter;

import insets.InsetsApplier;

import compat.ResourceCompat;

import doors.DoorEntry;

import playback.AvailableCommands;
import playback.ClipBounds;
import playback.ClipBuilder;
import playback.DeviceInfo;
import playback.DrmBuilder;
import playback.DrmSettings;
import playback.LiveSettings;
import playback.MediaEntry;
import playback.MediaInfo;
import playback.PlaybackError;
import playback.PlaybackParams;
import playback.PlayerBuilder;
import playback.PlayerListener;
import playback.PositionState;
import playback.RequestInfo;
import playback.SourceProperties;
import playback.TrackGroups;
import playback.VideoPlayer;

import T.D_2;

import app.view.ViewTags;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.RecyclerView;

import by.garrador.homeid.fragment.CameraListFragment;
import by.garrador.homeid.model.response.Lock;
import by.garrador.homeid.model.response.Panel;
import by.garrador.homeid.model.response.PanelRole;

import com.bumptech.glide.d_2;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import stream.RtspSource;

import lazy.LazyValue;
import lazy.ValuePair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import nav.LazyArgs;

import selection.SelectionParameters;

import util.Conditions;
import util.Platform;

import video.VideoDimensions;

import notice.Banner;

import lang.KotlinClasses;
import kotlin.jvm.internal.Intrinsics;

import collect.EmptyIterator;
import collect.FixedList;
import collect.FixedMap;
import collect.ListConstants;

import storage.AppState;

import api.ApiResult;
import api.ResultCode;
import api.ApiSuccess;

import json.JsonMapper;

import metadata.MetadataBundle;

import text.CaptionGroup;

import media.PlayableSource;

/**
 * Plays one camera's live stream and lists its doors. Playback follows the API level: up to 23 it
 * starts in onResume and stops in onPause, above 23 it starts in onStart and stops in onStop. The
 * activity listens to the player only from a source switch until the first frame or an error.
 */
public final class CameraActivity extends BaseActivity implements PlayerListener {
   public static final int DEFAULT_VALUE = 0;
   public BleAuthController binding;
   public boolean finishOnResume;
   public boolean keepAlive;
   public VideoPlayer player;
   public final LazyValue apiLazy;
   public final LazyValue colorOff;
   public final LazyValue colorOn;
   public final LazyValue stateLazy;
   public final LazyArgs viewModelDelegate = new LazyArgs(KotlinClasses.of(CameraActivityArgs.class), new DeferredProvider(0, this));
   public MultiTypeAdapter adapter;
   public Boolean lastSourceIsPrimary;

   public CameraActivity() {
      ApiSupplier apiSupplier = new ApiSupplier(0);
      apiLazy = new LazyValue(apiSupplier);
      CameraSourceSupplier colorOffSupplier = new CameraSourceSupplier(this, 0);
      colorOff = new LazyValue(colorOffSupplier);
      CameraSourceSupplier colorOnSupplier = new CameraSourceSupplier(this, 1);
      colorOn = new LazyValue(colorOnSupplier);
      CameraSourceSupplier stateSupplier = new CameraSourceSupplier(this, 2);
      stateLazy = new LazyValue(stateSupplier);
   }

   /**
    * Returns null for a null or blank URL. Otherwise it wraps the URL in a media entry with an
    * empty ID, default clip bounds, no DRM, and no stream keys or subtitles.
    */
   public static final RtspSource buildRtspSource(RtspMediaSource.Factory factory, String url) {
      boolean blank = StringUtils.isBlank(url);
      DrmSettings noDrm = null;
      RtspSource source = null;
      String link;
      if (!blank) {
         link = url;
      } else {
         link = null;
      }

      if (link != null) {
         ClipBuilder clipBuilder = new ClipBuilder();
         DrmBuilder drmBuilder = new DrmBuilder();
         drmBuilder.requestHeaders = FixedMap.EMPTY;
         EmptyIterator emptyIterator = ListConstants.EMPTY_ITERATOR;
         FixedList emptyList = FixedList.EMPTY;
         drmBuilder.sessionTypes = emptyList;
         List streamKeys = Collections.emptyList();
         RequestInfo requestInfo = RequestInfo.EMPTY;
         Uri uri = Uri.parse(link);
         Object liveDefault = LiveSettings.DEFAULT;
         // This precondition requires a license URI to come with a scheme ID. Nothing here sets
         // either, so it passes and DRM stays off.
         Conditions.checkState(drmBuilder.licenseUri == null || drmBuilder.schemeId != null);
         SourceProperties properties;
         if (uri != null) {
            Object propertiesDefault = SourceProperties.DEFAULT;
            DrmSettings drm = drmBuilder.schemeId != null ? new DrmSettings(drmBuilder) : noDrm;
            properties = new SourceProperties(uri, null, drm, null, streamKeys, null, emptyList);
         } else {
            properties = null;
         }

         Object entryDefault = MediaEntry.DEFAULT;
         ClipBounds clip = new ClipBounds(clipBuilder);
         // Unset target/min offsets and playback speeds
         LiveSettings live = new LiveSettings(-9223372036854775807L, -9223372036854775807L, 0L, -3.4028235E38F, -3.4028235E38F);
         MediaInfo mediaInfo = MediaInfo.EMPTY;
         // The empty ID is enough because each player is given only this one entry.
         source = factory.a(new MediaEntry("", clip, properties, live, mediaInfo, requestInfo));
      }

      return source;
   }

   @Override
   public final void onPositionJump(int reason, PositionState oldPosition, PositionState newPosition) {
   }

   @Override
   public final void onLoadingChanged(boolean loading) {
   }

   @Override
   public final void onSurfaceSizeChanged(int width, int height) {
   }

   @Override
   public final void onMetadata(MetadataBundle metadata) {
   }

   @Override
   public final void onCommandsChanged(AvailableCommands commands) {
   }

   @Override
   public final void onTracksChanged(TrackGroups tracks) {
   }

   @Override
   public final void onPlayingChanged(boolean playing) {
   }

   public final ValuePair state() {
      return (ValuePair) stateLazy.getValue();
   }

   /**
    * Builds a fresh player on every call, because stopPlayback releases the previous one.
    */
   public final void startPlayback() {
      PlayerBuilder builder = new PlayerBuilder(this);
      // A builder may produce only one player, so a second build fails here.
      Conditions.checkState(!builder.built);
      builder.built = true;
      (player = new VideoPlayer(builder)).setPlayWhenReady(true);
      // Forcing the update loads the current source into the new player even when the selection is
      // unchanged. The source is set before prepare runs below.
      updateControls(lastSourceIsPrimary, true);
      BleAuthController current = binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      ((StyledPlayerView) current.secondChild).setPlayer(player);
      VideoPlayer started = player;
      if (started != null) {
         started.prepare();
      }
   }

   public final void stopPlayback() {
      // Detaches the view first, then pauses, unregisters, releases and clears the player. Every
      // step tolerates a null player, so calling this twice is harmless.
      BleAuthController current = binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      ((StyledPlayerView) current.secondChild).setPlayer(null);
      VideoPlayer paused = player;
      if (paused != null) {
         paused.setPlayWhenReady(false);
      }

      VideoPlayer detached = player;
      if (detached != null) {
         detached.removeListener(this);
      }

      VideoPlayer released = player;
      if (released != null) {
         released.release();
      }

      player = null;
   }

   /**
    * A null isPrimary means no choice was made. Switching runs only when the argument differs from
    * the stored value or force is true. The buttons are refreshed on every call.
    */
   public final void updateControls(Boolean isPrimary, boolean force) {
      boolean unchanged = Intrinsics.areEqual(lastSourceIsPrimary, isPrimary);
      int visible = 0;
      int hasSecond = 1;
      if (!unchanged || force) {
         // Without a choice the second source plays only when the first is missing
         boolean useSecond;
         if (isPrimary == null ? state().first == null : isPrimary.booleanValue() && state().second != null) {
            useSecond = true;
         } else {
            useSecond = false;
         }

         // The stored flag is whether the second source is playing, so it is never null after
         // this. For example, a true choice with no second source stores false and falls back to
         // the first.
         lastSourceIsPrimary = useSecond;
         PlayableSource source;
         if (useSecond) {
            source = (PlayableSource) state().second;
         } else {
            source = (PlayableSource) state().first;
         }

         // When the chosen source is absent, nothing is loaded and the spinner stays as it was.
         if (source != null) {
            BleAuthController current = binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((CircularProgressIndicator) current.firstChild).setVisibility(0);
            // Listening lasts only until onFirstFrameRendered or onPlayerError hides the spinner
            // and removes this listener.
            VideoPlayer listening = player;
            if (listening != null) {
               listening.listeners.add(this);
            }

            VideoPlayer target = player;
            if (target != null) {
               target.checkThread();
               List sources = Collections.singletonList(source);
               target.checkThread();
               target.setSources(sources, true);
            }
         }
      }

      BleAuthController current = binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      View controls = (StyledPlayerView) current.secondChild;
      TextView firstButton = (TextView) controls.findViewById(2131362460);
      TextView secondButton = (TextView) controls.findViewById(2131362456);
      Boolean selected = lastSourceIsPrimary;
      // The buttons stay untouched until a source switch has stored the flag.
      if (selected != null) {
         boolean selectedValue = selected;
         Intrinsics.checkNotNull(firstButton);
         Intrinsics.checkNotNull(secondButton);
         int hasFirst;
         if (state().first != null) {
            hasFirst = 1;
         } else {
            hasFirst = 0;
         }

         if (state().second == null) {
            hasSecond = 0;
         }

         // A button whose source is missing is hidden (GONE) rather than disabled.
         firstButton.setVisibility(hasFirst != 0 ? 0 : 8);
         secondButton.setVisibility(hasSecond == 0 ? 8 : visible);
         LazyValue offColor = colorOff;
         LazyValue onColor = colorOn;
         if (hasFirst != 0) {
            // The two buttons always get opposite colors from the same stored flag.
            firstButton.setTextColor(selectedValue ? ((Number) onColor.getValue()).intValue()
                  : ((Number) offColor.getValue()).intValue());
            firstButton.setOnClickListener(new CameraClickListener(this, 0));
         }

         if (hasSecond != 0) {
            secondButton.setTextColor(selectedValue ? ((Number) offColor.getValue()).intValue()
                  : ((Number) onColor.getValue()).intValue());
            secondButton.setOnClickListener(new CameraClickListener(this, 1));
         }
      }
   }

   /**
    * Shows a tinted banner for a request result. Success has its own color and text. Any result
    * other than success or a code throws.
    */
   public final void showResult(ApiResult result) {
      ValuePair colorAndText;
      if (result instanceof ApiSuccess) {
         Integer color = 2131099775;
         Integer text = 2131951721;
         colorAndText = new ValuePair(color, text);
      } else {
         if (!(result instanceof ResultCode)) {
            throw new NoBranchException();
         }

         int code = ((ResultCode) result).code;
         // Code -2 gets its own message. Code -1 and every other code share one message and color.
         if (code != -2) {
            if (code != -1) {
               Integer color = 2131100454;
               Integer text = 2131951720;
               colorAndText = new ValuePair(color, text);
            } else {
               Integer color = 2131100454;
               Integer text = 2131951720;
               colorAndText = new ValuePair(color, text);
            }
         } else {
            Integer color = 2131100454;
            Integer text = 2131951689;
            colorAndText = new ValuePair(color, text);
         }
      }

      int colorRes = ((Number) colorAndText.first).intValue();
      int textRes = ((Number) colorAndText.second).intValue();
      BleAuthController current = binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // The banner is anchored to the root layout from the binding.
      Banner banner = Banner.make((FrameLayout) current.root, textRes);
      ColorStateList tint = ColorStateList.valueOf(ResourceCompat.getColor(this, colorRes));
      banner.view.setBackgroundTintList(tint);
      banner.show();
   }

   @Override
   public final void onPlaybackStateChanged(int state) {
   }

   @Override
   public final void onRepeatModeChanged(int mode) {
   }

   @Override
   public final void onMediaInfoChanged(MediaInfo mediaInfo) {
   }

   @Override
   public final void onPlayerErrorChanged(PlaybackError error) {
   }

   @Override
   public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
   }

   @Override
   public final void onCaptions(CaptionGroup captions) {
   }

   @Override
   public final void onSuppressionReasonChanged(int reason) {
   }

   @Override
   public final void onPlaybackParamsChanged(PlaybackParams params) {
   }

   @Override
   public final void onShuffleChanged(boolean enabled) {
   }

   /**
    * The first frame ends loading: the spinner is hidden and events are no longer needed.
    */
   @Override
   public final void onFirstFrameRendered() {
      BleAuthController current = binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      ((CircularProgressIndicator) current.firstChild).setVisibility(8);
      VideoPlayer active = player;
      if (active != null) {
         active.removeListener(this);
      }
   }

   @Override
   public final void onSkipSilenceChanged(boolean enabled) {
   }

   /**
    * Both the spinner and the player view must exist in the layout, or creation fails naming the
    * absent one.
    */
   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      View view = getLayoutInflater().inflate(2131558429, null, false);
      // The ID being looked up is kept so the error below names the view that was missing.
      int missingId = 2131361944;
      CircularProgressIndicator indicator = (CircularProgressIndicator) Toaster.findChildView(view, 2131361944);
      if (indicator != null) {
         missingId = 2131362404;
         StyledPlayerView playerView = (StyledPlayerView) Toaster.findChildView(view, 2131362404);
         if (playerView != null) {
            FrameLayout layout;
            binding = new BleAuthController(layout = (FrameLayout) view, indicator, playerView, 6);
            setContentView(layout);
            // Both system bars are made fully transparent, and the insets applier below keeps the
            // controls clear of them.
            getWindow().setStatusBarColor(0);
            getWindow().setNavigationBarColor(0);
            d_2.v(getWindow(), false);
            BleAuthController current = binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            View controls = (StyledPlayerView) current.secondChild;
            ((TextView) controls.findViewById(2131362462)).setText(((CameraActivityArgs) viewModelDelegate.getValue()).camera.getTitle());
            View backButton = controls.findViewById(2131362134);
            backButton.setOnClickListener(new CameraClickListener(this, 2));
            RecyclerView doorList = (RecyclerView) controls.findViewById(2131362323);
            InsetsApplier insetsApplier = new InsetsApplier(controls, this, backButton, 1);
            WeakHashMap tags = ViewTags.registry;
            D_2.m(doorList, insetsApplier);
            doorList.setAdapter(adapter = new MultiTypeAdapter(new MethodReference(1, this, CameraActivity.class, "onDoorClick",
                  "onDoorClick(Lby/garrador/homeid/adapter/cameraDoors/DoorDto;)V", 0, 1), (byte) 0));
            ArrayList<DoorEntry> doors = new ArrayList<>();
            SharedPreferences prefs = AppState.prefs;
            if (prefs == null) {
               Intrinsics.throwUninitializedPropertyAccessException("prefs");
               throw null;
            }

            // No stored panel JSON leaves the door list empty. Panels without locks add nothing.
            String linkInfo = prefs.getString("LINK_INFO", null);
            Panel[] panels;
            if (linkInfo != null) {
               panels = (Panel[]) new JsonMapper().fromJson(linkInfo, Panel[].class);
            } else {
               panels = null;
            }

            if (panels != null) {
               int length = panels.length;
               for (int index = 0; index < length; index++) {
                  Panel panel = panels[index];
                  Lock[] locks = panel.getLocks();
                  if (locks != null) {
                     for (Lock lock : locks) {
                        DoorEntry door = new DoorEntry(panel.getPanelId(), lock.getInternalId(),
                              IconTypes.forType(lock.getIconType()), lock.getTitle());
                        // The master panel's main door is listed first
                        if (panel.getPanelRole() == PanelRole.MASTER && lock.isMainDoor()) {
                           // Each such door is inserted at the front, so with several master main
                           // doors the last one found comes first.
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

            // The adapter was created just above, so this null check cannot fail here.
            doorAdapter.submitList(doors);
            CoroutineBuilders.launch(c0_2.g(this), null, null, new StateCollector(this, null), 3);
            getOnBackPressedDispatcher().addCallback(this, new CameraBackCallback(this));
            return;
         }
      }

      // This is reached only when a required view lookup returned null.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onPause() {
      super.onPause();
      // On API 23 and lower the GL surface is paused before the player is released.
      if (Platform.sdkInt <= 23) {
         BleAuthController current = binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         View surface = ((StyledPlayerView) current.secondChild).m;
         if (surface instanceof GLSurfaceView) {
            ((GLSurfaceView) surface).onPause();
         }

         stopPlayback();
      }
   }

   /**
    * Finishes when a stop without keepAlive happened since the last resume. Otherwise on API 23
    * and lower, or when there is no player, it resumes the GL surface before building a new
    * player.
    */
   @Override
   public final void onResume() {
      super.onResume();
      if (finishOnResume) {
         finish();
      } else if (Platform.sdkInt <= 23 || player == null) {
         BleAuthController current = binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         View surface = ((StyledPlayerView) current.secondChild).m;
         if (surface instanceof GLSurfaceView) {
            ((GLSurfaceView) surface).onResume();
         }

         startPlayback();
      }
   }

   /**
    * Above API 23 playback spans start to stop, so it keeps running while the activity is visible
    * but paused.
    */
   @Override
   public final void onStart() {
      super.onStart();
      if (Platform.sdkInt > 23) {
         startPlayback();
      }
   }

   @Override
   public final void onStop() {
      super.onStop();
      if (Platform.sdkInt > 23) {
         stopPlayback();
      }

      // Unless keepAlive is set, leaving the screen closes it at the next resume and flags the
      // camera list.
      if (!keepAlive) {
         CameraListFragment.resumedOnce = true;
         finishOnResume = true;
      }
   }

   @Override
   public final void onCaptionList(List captions) {
   }

   @Override
   public final void onVolumeChanged(int volume, boolean muted) {
   }

   @Override
   public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
   }

   @Override
   public final void onSelectionParametersChanged(SelectionParameters parameters) {
   }

   @Override
   public final void onMediaEntryTransition(MediaEntry entry, int reason) {
   }

   @Override
   public final void onVideoSizeChanged(VideoDimensions size) {
   }

   @Override
   public final void onAudioSessionChanged(int sessionId) {
   }

   /**
    * An error ends loading the same way the first frame does: the spinner is hidden and this
    * listener is removed.
    */
   @Override
   public final void onPlayerError(PlaybackError error) {
      Intrinsics.checkNotNullParameter(error, "error");
      BleAuthController current = binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      ((CircularProgressIndicator) current.firstChild).setVisibility(8);
      VideoPlayer active = player;
      if (active != null) {
         active.removeListener(this);
      }
   }
}
