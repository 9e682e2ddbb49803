package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import async.ItemClickHandler;

import audio.AudioController;

import ble.BleAuthController;

import by.garrador.homeid.model.adapter.SlaveDto;
import by.garrador.homeid.model.response.Camera;

import camera.CameraItem;
import camera.CameraPlayerListener;
import camera.CameraViewHolder;

import camerabinding.ItemCameraBinding;

import collect.FrozenList;
import collect.FrozenListIterator;
import collect.FrozenMap;
import collect.RegularFrozenList;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource$Factory;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import diff.DiffTask;

import functions.ClickCallback;

import holders.TaggedPair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.SocketFactory;

import kotlin.jvm.internal.Intrinsics;

import listeners.SlaveClickListener;

import menu.MenuItem2;
import menu.MenuViewHolder;

import player.ClippingBuilder;
import player.ClippingSettings;
import player.DrmBuilder;
import player.DrmSettings;
import player.LiveSettings;
import player.LocalSettings;
import player.MediaEntry;
import player.MediaInfo;
import player.MediaTimeline;
import player.PlaybackState;
import player.PlayerBuilder;
import player.PlayerImpl;
import player.PlayerInternal;
import player.PlaylistTimeline;
import player.RequestInfo;
import player.SourceListUpdate;
import player.TimelinePeriod;
import player.TimelineWindow;

import playerutil.Checks;
import playerutil.HandlerMessage;
import playerutil.PlayerHandler;
import playerutil.TimeUtils;

import recycler.AdapterListListener;
import recycler.DiffItemCallback;
import recycler.ListDiffer;
import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import shuffle.PlaylistShuffle;

import source.StreamSource;

import stdlib.StringUtils;

import updates.AdapterUpdateCallback;

import viewutils.ViewFinder;

/**
 * One adapter for three row kinds. Each constructor sets adapterType, the DiffCallback view type
 * and the listener type together, and these must agree.
 */
public final class MultiTypeAdapter extends RecyclerAdapter {
    // 0 = slaves, 1 = cameras, 2 = menu entries
    public int adapterType;
    public final ListDiffer differ;
    public ClickCallback listener;

    /**
     * The byte only tells this overload apart from the camera one, which takes the same listener
     * type.
     */
    public MultiTypeAdapter(ItemClickHandler listener, byte menuMarker) {
        this(new DiffCallback(2));
        this.adapterType = 2;
        this.listener = listener;
    }

    public MultiTypeAdapter(DiffItemCallback itemCallback) {
        super();
        AdapterListListener listListener = new AdapterListListener(this);
        Object mainExecutor = ListDiffer.mainThreadExecutor;
        AdapterUpdateCallback updateCallback = new AdapterUpdateCallback(this);
        // The diff executor is a static shared by every adapter. It is created once with two
        // threads. The null check sits inside the lock so that adapters built at the same time
        // cannot create two pools.
        synchronized (DiffItemCallback.executorLock) {
            if (DiffItemCallback.diffExecutor == null) {
                DiffItemCallback.diffExecutor = Executors.newFixedThreadPool(2);
            }
        }
        // The differ pairs the shared executor with the item callback, and submitList reads the
        // executor back from this config.
        this.differ = new ListDiffer(updateCallback, new TaggedPair(DiffItemCallback.diffExecutor, 9, itemCallback));
        this.differ.listeners.add(listListener);
    }

    @Override
    public final int getItemCount() {
        // currentList is never null here, because submitting null replaces it with an empty list.
        return this.differ.currentList.size();
    }

    @Override
    public long getItemId(int position) {
        switch (this.adapterType) {
            case 0:
                ListDiffer listDiffer = this.differ;
                // The sum is computed in int and can wrap before widening to long. Example:
                // internal id "a" hashes to 97, so with panel id 3 the id is 100.
                return ((SlaveDto) listDiffer.currentList.get(position)).getInternalId().hashCode() + ((SlaveDto) listDiffer.currentList.get(position)).getPanelId();
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        Object item;
        Object menuObject;
        ListDiffer listDiffer = this.differ;
        switch (this.adapterType) {
            case 0:
                SlaveViewHolder slaveViewHolder = (SlaveViewHolder) holder;
                Log.d("SlaveAdapter", "regular");
                item = listDiffer.currentList.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                SlaveDto slaveDto = (SlaveDto) item;
                // The click listener is rebuilt on every bind and captures this row's item, so a
                // recycled view reports the item it now shows.
                AudioController audioController = (AudioController) slaveViewHolder.binding;
                ((ImageView) audioController.third).setImageResource(slaveDto.getIcon());
                ((TextView) audioController.fourth).setText(slaveDto.getTitle());
                ((MaterialCardView) audioController.second).setOnClickListener(new ClickListener(slaveViewHolder, 0, slaveDto));
                break;
            case 1:
                CameraViewHolder cameraViewHolder = (CameraViewHolder) holder;
                item = listDiffer.currentList.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                CameraItem cameraItem = (CameraItem) item;
                ItemCameraBinding cameraBinding = cameraViewHolder.binding;
                ((TextView) cameraBinding.titleView).setText(cameraItem.camera.getTitle());
                // Each bind builds a new player and attaches it to the found player view before
                // the source is set.
                StyledPlayerView playerView = (StyledPlayerView) ((ConstraintLayout) cameraBinding.root).findViewById(2131362404);
                Context context = playerView.getContext();
                PlayerBuilder playerBuilder = new PlayerBuilder(context);
                // A builder may build only once, and the flag is set right after the check.
                Checks.checkState(!playerBuilder.buildCalled);
                playerBuilder.buildCalled = true;
                PlayerImpl cameraPlayer = new PlayerImpl(playerBuilder);
                playerView.setPlayer(cameraPlayer);
                Camera camera = cameraItem.camera;
                // A blank primary link falls back to the quality link. If that is null too, the
                // media entry has no uri and no local settings.
                String link = StringUtils.isBlank(camera.getLink()) ? null : camera.getLink();
                if (link == null) {
                    link = camera.getQualityLink();
                }
                RtspMediaSource$Factory factory = new RtspMediaSource$Factory();
                factory.a = SocketFactory.getDefault();
                factory.b = true;
                // Media item for the stream link
                ClippingBuilder clippingBuilder = new ClippingBuilder();
                DrmBuilder drmBuilder = new DrmBuilder();
                drmBuilder.licenseRequestHeaders = FrozenMap.EMPTY;
                FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                RegularFrozenList emptyImmutableList = RegularFrozenList.EMPTY;
                drmBuilder.forcedSessionTrackTypes = emptyImmutableList;
                List streamKeys = Collections.emptyList();
                RequestInfo requestInfo = RequestInfo.EMPTY;
                Uri uri;
                if (link == null) {
                    uri = null;
                } else {
                    uri = Uri.parse(link);
                }
                Object liveCreator = LiveSettings.CREATOR;
                // No scheme is set on this DRM builder, so the check passes only without a licence
                // uri, and DrmSettings stays null.
                Checks.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
                LocalSettings localSettings;
                if (uri != null) {
                    Object localCreator = LocalSettings.CREATOR;
                    DrmSettings drmSettings = drmBuilder.scheme != null ? new DrmSettings(drmBuilder) : null;
                    localSettings = new LocalSettings(uri, null, drmSettings, null, streamKeys, null, emptyImmutableList);
                } else {
                    localSettings = null;
                }
                Object mediaCreator = MediaEntry.CREATOR;
                ClippingSettings clippingSettings = new ClippingSettings(clippingBuilder);
                LiveSettings liveSettings = new LiveSettings(-9223372036854775807L, -9223372036854775807L, 0L, -3.4028235E38F, -3.4028235E38F);
                MediaInfo mediaInfo = MediaInfo.EMPTY;
                // The media entry id is an empty string. The RTSP factory turns the entry into the
                // stream source.
                StreamSource mediaSource = factory.a(new MediaEntry("", clippingSettings, localSettings, liveSettings, mediaInfo, requestInfo));
                // Appends the source to the player's playlist
                cameraPlayer.verifyApplicationThread();
                List mediaSources = Collections.singletonList(mediaSource);
                cameraPlayer.verifyApplicationThread();
                ArrayList holders = cameraPlayer.mediaSourceHolderSnapshots;
                int size = holders.size();
                cameraPlayer.verifyApplicationThread();
                Checks.checkArgument(size >= 0);
                // Inserting at the playlist's current size appends the new source at the end.
                int insertIndex = Math.min(size, holders.size());
                boolean empty = holders.isEmpty();
                int unsetIndex = -1;
                if (empty) {
                    // With an empty playlist the sources replace it. The position resets only when
                    // no window index is being masked.
                    cameraPlayer.setMediaSources(mediaSources, cameraPlayer.maskingWindowIndex == -1);
                } else {
                    PlaybackState oldState = cameraPlayer.playbackInfo;
                    MediaTimeline oldTimeline = oldState.timeline;
                    // The pending count is raised before the message is posted, so the internal
                    // player's acknowledgement can be matched to this change.
                    cameraPlayer.pendingOperationAcks++;
                    ArrayList addedHolders = cameraPlayer.addMediaSourceHolders(insertIndex, mediaSources);
                    PlaylistShuffle shuffleOrder = cameraPlayer.shuffleOrder;
                    PlaylistTimeline newTimeline = new PlaylistTimeline(holders, shuffleOrder);
                    int windowIndex = cameraPlayer.getCurrentWindowIndexInternal(oldState);
                    long contentPositionMs = cameraPlayer.getContentPositionInternal(oldState);
                    Pair pair;
                    // When both timelines have content, the current position is kept if its period
                    // still exists in the new timeline.
                    if (!oldTimeline.isEmpty() && !newTimeline.isEmpty()) {
                        long positionUs = TimeUtils.msToUs(contentPositionMs);
                        pair = oldTimeline.getPeriodPositionUs((TimelineWindow) cameraPlayer.window, cameraPlayer.period, windowIndex, positionUs);
                        Object periodUid = pair.first;
                        if (newTimeline.getIndexOfPeriod(periodUid) == -1) {
                            int repeatMode = cameraPlayer.repeatMode;
                            boolean shuffleModeEnabled = cameraPlayer.shuffleModeEnabled;
                            // Otherwise playback moves to the default position of the next
                            // remaining period, or to window -1 when there is none.
                            Object subsequentUid = PlayerInternal.resolveSubsequentPeriod((TimelineWindow) cameraPlayer.window, cameraPlayer.period, repeatMode, shuffleModeEnabled, periodUid, oldTimeline, newTimeline);
                            if (subsequentUid != null) {
                                TimelinePeriod period = cameraPlayer.period;
                                newTimeline.getPeriodByUid(subsequentUid, period);
                                int subsequentWindowIndex = period.windowIndex;
                                TimelineWindow window = (TimelineWindow) cameraPlayer.window;
                                newTimeline.getWindow(subsequentWindowIndex, window, 0L);
                                pair = cameraPlayer.maskWindowPositionMsOrGetPeriodPositionUs(newTimeline, subsequentWindowIndex, TimeUtils.usToMs(window.defaultPositionUs));
                            } else {
                                pair = cameraPlayer.maskWindowPositionMsOrGetPeriodPositionUs(newTimeline, -1, -9223372036854775807L);
                            }
                        }
                    } else {
                        int timelineCleared;
                        // When the old timeline had content and the new one is empty, index -1 and
                        // the unset time replace the current window and position.
                        if (!oldTimeline.isEmpty() && newTimeline.isEmpty()) {
                            timelineCleared = 1;
                        } else {
                            timelineCleared = 0;
                        }
                        pair = cameraPlayer.maskWindowPositionMsOrGetPeriodPositionUs(newTimeline, timelineCleared == 0 ? windowIndex : unsetIndex, timelineCleared != 0 ? -9223372036854775807L : contentPositionMs);
                    }
                    PlaybackState newState = cameraPlayer.maskTimelineAndPosition(oldState, newTimeline, pair);
                    PlaylistShuffle currentShuffle = cameraPlayer.shuffleOrder;
                    PlayerHandler playerHandler = cameraPlayer.internalPlayer.handler;
                    SourceListUpdate update = new SourceListUpdate(addedHolders, currentShuffle, -1, -9223372036854775807L);
                    HandlerMessage pooledMessage = PlayerHandler.obtainMessageHolder();
                    // The message carries the insert index and the added holders to the internal
                    // player. The masked state set below stands until that player answers.
                    pooledMessage.message = playerHandler.handler.obtainMessage(18, insertIndex, 0, update);
                    pooledMessage.sendToTarget();
                    cameraPlayer.updatePlaybackInfo(newState, 0, 1, false, 5, -9223372036854775807L, -1, false);
                }
                // Play-when-ready and the listener are set before prepare. This way playback
                // starts once ready, and no state change from prepare is missed.
                cameraPlayer.setPlayWhenReady(true);
                cameraPlayer.listeners.add(new CameraPlayerListener(cameraViewHolder, playerView, cameraPlayer));
                // The click target is the player view, not a card.
                playerView.setOnClickListener(new ClickListener(cameraViewHolder, 1, cameraItem));
                cameraPlayer.prepare();
                break;
            default:
                MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
                menuObject = listDiffer.currentList.get(position);
                Intrinsics.checkNotNullExpressionValue(menuObject, "get(...)");
                MenuItem2 menuItem2 = (MenuItem2) menuObject;
                // Menu rows capture their item per bind in the same way.
                BleAuthController bleAuthController = menuViewHolder.binding;
                ((ImageView) bleAuthController.second).setImageResource(menuItem2.iconRes);
                ((TextView) bleAuthController.third).setText(menuItem2.title);
                ((MaterialCardView) bleAuthController.first).setOnClickListener(new ClickListener(menuViewHolder, 2, menuItem2));
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position, List list) {
        switch (this.adapterType) {
            case 0:
                SlaveViewHolder slaveViewHolder = (SlaveViewHolder) holder;
                Intrinsics.checkNotNullParameter(list, "payloads");
                Log.d("SlaveAdapter", "improved");
                // An empty payload list means a full bind. Any payload means only the border
                // colour changed.
                if (list.isEmpty()) {
                    onBindViewHolder(slaveViewHolder, position);
                } else {
                    Log.d("SlaveAdapter", "change");
                    // The colour is read from the current list item, not from the payload.
                    int borderColorRes = ((SlaveDto) this.differ.currentList.get(position)).getBorderColorRes();
                    MaterialCardView materialCardView = (MaterialCardView) slaveViewHolder.binding.second;
                    materialCardView.setStrokeColor(materialCardView.getResources().getColor(borderColorRes));
                    // Forces the card to redraw with the new stroke.
                    materialCardView.invalidate();
                }
                break;
            default:
                // Camera and menu rows have no partial bind.
                super.onBindViewHolder(holder, position, list);
                break;
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.adapterType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Log.d("SlaveAdapter", "onCreateViewHolder");
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558479, viewGroup, false);
                // missingId always holds the id being checked, so the exception names the first
                // required child that is absent.
                int missingId = 2131361972;
                MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findChildViewById(viewInflate, 2131361972);
                if (materialCardView != null) {
                    missingId = 2131362159;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(viewInflate, 2131362159);
                    if (imageView != null) {
                        missingId = 2131362500;
                        TextView textView = (TextView) ViewFinder.findChildViewById(viewInflate, 2131362500);
                        if (textView != null) {
                            // The listener cast needs the SlaveClickListener constructor, and any
                            // other listener type throws ClassCastException here.
                            return new SlaveViewHolder(new AudioController((LinearLayout) viewInflate, materialCardView, imageView, textView, 5), (SlaveClickListener) this.listener);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558473, viewGroup, false);
                int missingId2 = 2131361944;
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewFinder.findChildViewById(viewInflate2, 2131361944);
                if (circularProgressIndicator != null) {
                    missingId2 = 2131362131;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(viewInflate2, 2131362131);
                    if (imageView2 != null) {
                        missingId2 = 2131362137;
                        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(viewInflate2, 2131362137);
                        if (imageView3 != null) {
                            missingId2 = 2131362459;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(viewInflate2, 2131362459);
                            if (textView2 != null) {
                                missingId2 = 2131362462;
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(viewInflate2, 2131362462);
                                // Camera and menu holders need an ItemClickHandler listener.
                                if (textView3 != null) {
                                    return new CameraViewHolder(new ItemCameraBinding((ConstraintLayout) viewInflate2, circularProgressIndicator, imageView2, imageView3, textView2, textView3), (ItemClickHandler) this.listener);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(missingId2)));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View viewInflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558474, viewGroup, false);
                int missingId3 = 2131362131;
                ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(viewInflate3, 2131362131);
                if (imageView4 != null) {
                    missingId3 = 2131362445;
                    TextView textView4 = (TextView) ViewFinder.findChildViewById(viewInflate3, 2131362445);
                    if (textView4 != null) {
                        return new MenuViewHolder(new BleAuthController((MaterialCardView) viewInflate3, imageView4, textView4, 7), (ItemClickHandler) this.listener);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(missingId3)));
        }
    }

    public final void submitList(ArrayList newList) {
        ListDiffer listDiffer = this.differ;
        // Every call takes a new generation number, even calls that return early. The background
        // diff is handed that number.
        int generation = listDiffer.maxGeneration + 1;
        listDiffer.maxGeneration = generation;
        ArrayList oldList = listDiffer.sourceList;
        // For the same list instance nothing happens, so changes made inside an already submitted
        // list are never diffed.
        if (newList == oldList) {
            return;
        }
        AdapterUpdateCallback updateCallback = listDiffer.updateCallback;
        // Submitting null clears everything. Example: with 3 old items the callback gets
        // onRemoved(0, 3).
        if (newList == null) {
            // oldList is non-null here, because null on both sides returned above.
            int size = oldList.size();
            listDiffer.sourceList = null;
            listDiffer.currentList = Collections.emptyList();
            updateCallback.onRemoved(0, size);
            listDiffer.notifyCurrentListChanged();
            return;
        }
        // Only the first non-null list skips diffing. Every later list is diffed on the executor
        // held in the differ's config, off the calling thread.
        if (oldList == null) {
            listDiffer.sourceList = newList;
            // currentList is a read-only view of the caller's list, so later changes to that list
            // show through.
            listDiffer.currentList = Collections.unmodifiableList(newList);
            updateCallback.onInserted(0, newList.size());
            listDiffer.notifyCurrentListChanged();
            return;
        }
        ((ExecutorService) listDiffer.config.first).execute(new DiffTask(listDiffer, oldList, newList, generation));
    }

    /**
     * Camera adapter: view type 1 for both the diff callback and the rows.
     */
    public MultiTypeAdapter(ItemClickHandler listener) {
        this(new DiffCallback(1));
        this.adapterType = 1;
        this.listener = listener;
    }

    /**
     * Slave adapter. Its listener is the one cast back in onCreateViewHolder.
     */
    public MultiTypeAdapter(SlaveClickListener listener) {
        this(new DiffCallback(0));
        this.adapterType = 0;
        this.listener = listener;
    }
}
