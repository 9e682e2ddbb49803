package app.adapter;

import by.garrador.homeid.R;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import async.ItemClickHandler;

import by.garrador.homeid.model.adapter.SlaveDto;
import by.garrador.homeid.model.response.Camera;

import camera.CameraItem;
import camera.CameraPlayerListener;
import camera.CameraViewHolder;

import camerabinding.ItemCameraBinding;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import databinding.ItemMenuBinding;
import databinding.ItemSlaveBinding;

import functions.ClickCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import listeners.SlaveClickListener;

import doors.DoorEntry;
import menu.MenuViewHolder;

import androidx.viewbinding.ViewBindings;

/**
 * One adapter for three row kinds. Each constructor sets adapterType, the DiffCallback view type
 * and the listener type together, and these must agree.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0 = slaves, 1 = cameras, 2 = menu entries
    public int adapterType;
    public final AsyncListDiffer differ;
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

    public MultiTypeAdapter(DiffUtil.ItemCallback itemCallback) {
        super();
        // The differ diffs each new list against the shown one on its background executor and
        // tells this adapter the changes.
        this.differ = new AsyncListDiffer(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder(itemCallback).build());
    }

    @Override
    public final int getItemCount() {
        // currentList is never null here, because submitting null replaces it with an empty list.
        return this.differ.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        switch (this.adapterType) {
            case 0:
                AsyncListDiffer listDiffer = this.differ;
                // The sum is computed in int and can wrap before widening to long. Example:
                // internal id "a" hashes to 97, so with panel id 3 the id is 100.
                return ((SlaveDto) listDiffer.getCurrentList().get(position)).getInternalId().hashCode() + ((SlaveDto) listDiffer.getCurrentList().get(position)).getPanelId();
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item;
        Object menuObject;
        AsyncListDiffer listDiffer = this.differ;
        switch (this.adapterType) {
            case 0:
                SlaveViewHolder slaveViewHolder = (SlaveViewHolder) holder;
                Log.d("SlaveAdapter", "regular");
                item = listDiffer.getCurrentList().get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                SlaveDto slaveDto = (SlaveDto) item;
                // The click listener is rebuilt on every bind and captures this row's item, so a
                // recycled view reports the item it now shows.
                ItemSlaveBinding audioController = slaveViewHolder.binding;
                ((ImageView) audioController.icon).setImageResource(slaveDto.getIcon());
                ((TextView) audioController.title).setText(slaveDto.getTitle());
                ((MaterialCardView) audioController.card).setOnClickListener(new ClickListener(slaveViewHolder, 0, slaveDto));
                break;
            case 1:
                CameraViewHolder cameraViewHolder = (CameraViewHolder) holder;
                item = listDiffer.getCurrentList().get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                CameraItem cameraItem = (CameraItem) item;
                ItemCameraBinding cameraBinding = cameraViewHolder.binding;
                ((TextView) cameraBinding.titleView).setText(cameraItem.camera.getTitle());
                // Each bind releases the row's old player, builds a new one and attaches it to the
                // found player view before the source is set.
                StyledPlayerView playerView = (StyledPlayerView) ((ConstraintLayout) cameraBinding.root).findViewById(R.id.camera_player);
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().release();
                }
                Context context = playerView.getContext();
                SimpleExoPlayer cameraPlayer = new SimpleExoPlayer.Builder(context).build();
                playerView.setPlayer(cameraPlayer);
                Camera camera = cameraItem.camera;
                // A blank primary link falls back to the quality link.
                String link = StringsKt.isBlank(camera.getLink()) ? null : camera.getLink();
                if (link == null) {
                    link = camera.getQualityLink();
                }
                // RTSP over TCP, for the stream link
                RtspMediaSource.Factory factory = new RtspMediaSource.Factory().setForceUseRtpTcp(true);
                MediaSource mediaSource = factory.createMediaSource(MediaItem.fromUri(link));
                // Appends the source to the player's playlist
                cameraPlayer.addMediaSource(mediaSource);
                // Play-when-ready and the listener are set before prepare. This way playback
                // starts once ready, and no state change from prepare is missed.
                cameraPlayer.setPlayWhenReady(true);
                cameraPlayer.addListener(new CameraPlayerListener(cameraViewHolder, playerView, cameraPlayer));
                // The click target is the player view, not a card.
                playerView.setOnClickListener(new ClickListener(cameraViewHolder, 1, cameraItem));
                cameraPlayer.prepare();
                break;
            default:
                MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
                menuObject = listDiffer.getCurrentList().get(position);
                Intrinsics.checkNotNullExpressionValue(menuObject, "get(...)");
                DoorEntry menuItem2 = (DoorEntry) menuObject;
                // Menu rows capture their item per bind in the same way.
                ItemMenuBinding bleAuthController = menuViewHolder.binding;
                ((ImageView) bleAuthController.icon).setImageResource(menuItem2.iconRes);
                ((TextView) bleAuthController.title).setText(menuItem2.title);
                ((MaterialCardView) bleAuthController.root).setOnClickListener(new ClickListener(menuViewHolder, 2, menuItem2));
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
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
                    int borderColorRes = ((SlaveDto) this.differ.getCurrentList().get(position)).getBorderColorRes();
                    MaterialCardView materialCardView = (MaterialCardView) slaveViewHolder.binding.card;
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
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.adapterType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Log.d("SlaveAdapter", "onCreateViewHolder");
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slave, viewGroup, false);
                // missingId always holds the id being checked, so the exception names the first
                // required child that is absent.
                int missingId = R.id.slave_card;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, R.id.slave_card);
                if (materialCardView != null) {
                    missingId = R.id.slave_icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.slave_icon);
                    if (imageView != null) {
                        missingId = R.id.title_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.title_text);
                        if (textView != null) {
                            // The listener cast needs the SlaveClickListener constructor, and any
                            // other listener type throws ClassCastException here.
                            return new SlaveViewHolder(new ItemSlaveBinding((LinearLayout) viewInflate, materialCardView, imageView, textView), (SlaveClickListener) this.listener);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_camera, viewGroup, false);
                int missingId2 = R.id.camera_progress;
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(viewInflate2, R.id.camera_progress);
                if (circularProgressIndicator != null) {
                    missingId2 = R.id.row_icon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate2, R.id.row_icon);
                    if (imageView2 != null) {
                        missingId2 = R.id.row_icon_end;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate2, R.id.row_icon_end);
                        if (imageView3 != null) {
                            missingId2 = R.id.camera_subtitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.camera_subtitle);
                            if (textView2 != null) {
                                missingId2 = R.id.camera_title;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.camera_title);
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
                View viewInflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_door, viewGroup, false);
                int missingId3 = R.id.row_icon;
                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewInflate3, R.id.row_icon);
                if (imageView4 != null) {
                    missingId3 = R.id.door_title;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate3, R.id.door_title);
                    if (textView4 != null) {
                        return new MenuViewHolder(new ItemMenuBinding((MaterialCardView) viewInflate3, imageView4, textView4), (ItemClickHandler) this.listener);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(missingId3)));
        }
    }

    public final void submitList(ArrayList newList) {
        // For the same list instance nothing happens, so changes made inside an already submitted
        // list are never diffed; null clears the list.
        this.differ.submitList(newList);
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
