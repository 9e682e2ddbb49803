/*
 * Displays slave rows, camera rows or door menu rows in a RecyclerView, one kind per adapter
 * instance, chosen by which public constructor is used. Each public constructor passes the same
 * type number to DiffCallback and to adapterType, so diffing, view creation and binding all cast
 * items to the same class. New lists go through submitList into an AsyncListDiffer, and every read
 * uses the differ's current list rather than a list kept here. Binding attaches a ClickListener
 * whose kind equals the adapter type, and it routes taps back to the listener given at
 * construction, which each view holder keeps.
 */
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

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0 = slaves, 1 = cameras, 2 = menu entries
    public int adapterType;
    /**
     * Owns the displayed list; positions passed to the bind methods index its current list.
     */
    public final AsyncListDiffer differ;
    /**
     * Cast in onCreateViewHolder to SlaveClickListener for type 0 and to ItemClickHandler
     * otherwise; a listener of the wrong type throws ClassCastException when the first row is
     * created.
     */
    public ClickCallback listener;

    public MultiTypeAdapter(ItemClickHandler listener, byte menuMarker) {
        // Menu adapter: diffs door entries and uses type 2.
        this(new DiffCallback(2));
        this.adapterType = 2;
        this.listener = listener;
    }

    /**
     * Base constructor used by the typed constructors, which set adapterType and listener right
     * after it returns.
     */
    public MultiTypeAdapter(DiffUtil.ItemCallback itemCallback) {
        super();
        // The differ diffs each new list against the shown one on its background executor and
        // tells this adapter the changes.
        this.differ = new AsyncListDiffer(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder(itemCallback).build());
    }

    @Override
    public final int getItemCount() {
        // Counts the differ's current list, which may still be the old list while a submitted list
        // is being diffed.
        return this.differ.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        // Only slave rows get a computed id; the other types return the base adapter's value,
        // RecyclerView.NO_ID.
        switch (this.adapterType) {
            case 0:
                AsyncListDiffer listDiffer = this.differ;
                // The int hash is widened and added to the long panel id. Example:
                // internal id "a" hashes to 97, so with panel id 3 the id is 100.
                return ((SlaveDto) listDiffer.getCurrentList().get(position)).getInternalId().hashCode() + ((SlaveDto) listDiffer.getCurrentList().get(position)).getPanelId();
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is not overridden, so the type comes from adapterType, not from the
        // item.
        Object item;
        AsyncListDiffer listDiffer = this.differ;
        switch (this.adapterType) {
            case 0:
                SlaveViewHolder slaveViewHolder = (SlaveViewHolder) holder;
                // Logs every full bind of a slave row under the tag SlaveAdapter.
                Log.d("SlaveAdapter", "regular");
                item = listDiffer.getCurrentList().get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                SlaveDto slaveDto = (SlaveDto) item;
                ItemSlaveBinding slaveBinding = slaveViewHolder.binding;
                slaveBinding.icon.setImageResource(slaveDto.getIcon());
                slaveBinding.title.setText(slaveDto.getTitle());
                // A new ClickListener of kind 0 is made on each bind, so a recycled row forwards
                // the slave it was last bound to.
                slaveBinding.card.setOnClickListener(new ClickListener(slaveViewHolder, 0, slaveDto));
                break;
            case 1:
                CameraViewHolder cameraViewHolder = (CameraViewHolder) holder;
                item = listDiffer.getCurrentList().get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                CameraItem cameraItem = (CameraItem) item;
                ItemCameraBinding cameraBinding = cameraViewHolder.binding;
                // Only the title text is set; the row's other views are left as they are.
                cameraBinding.titleView.setText(cameraItem.camera.getTitle());
                // Each bind releases the row's old player, builds a new one and attaches it to the
                // found player view before the source is set.
                StyledPlayerView playerView = (StyledPlayerView) cameraBinding.root.findViewById(R.id.camera_player);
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
                // Playback starts on its own once preparation finishes, with no further call.
                cameraPlayer.setPlayWhenReady(true);
                // The listener gets the holder, view and player, so it can react to this row's
                // player states.
                cameraPlayer.addListener(new CameraPlayerListener(cameraViewHolder, playerView, cameraPlayer));
                // Tapping the video, not the whole row, forwards the camera through ClickListener
                // kind 1.
                playerView.setOnClickListener(new ClickListener(cameraViewHolder, 1, cameraItem));
                // prepare comes last, after the source and listener are in place, so the listener
                // sees the state changes that preparing causes.
                cameraPlayer.prepare();
                break;
            default:
                MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
                item = listDiffer.getCurrentList().get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                // Any other adapter type binds door entries from ItemMenuBinding.
                DoorEntry menuItem = (DoorEntry) item;
                ItemMenuBinding menuBinding = menuViewHolder.binding;
                menuBinding.icon.setImageResource(menuItem.iconRes);
                menuBinding.title.setText(menuItem.title);
                // The whole card root takes the tap, which goes through ClickListener kind 2.
                menuBinding.root.setOnClickListener(new ClickListener(menuViewHolder, 2, menuItem));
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
                // No payload means a full change or a new row, so the plain bind does the work.
                if (list.isEmpty()) {
                    onBindViewHolder(slaveViewHolder, position);
                } else {
                    Log.d("SlaveAdapter", "change");
                    // The colour is read from the current list, not from the payload value; both
                    // hold the same new resource when DiffCallback made the payload.
                    int borderColorRes = ((SlaveDto) this.differ.getCurrentList().get(position)).getBorderColorRes();
                    MaterialCardView materialCardView = slaveViewHolder.binding.card;
                    materialCardView.setStrokeColor(materialCardView.getResources().getColor(borderColorRes));
                    // Forces a redraw so the new stroke shows without rebinding the row.
                    materialCardView.invalidate();
                }
                break;
            default:
                // The base overload ignores payloads and calls the two-argument bind, so cameras
                // and menu entries are always fully rebound.
                super.onBindViewHolder(holder, position, list);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.adapterType) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Log.d("SlaveAdapter", "onCreateViewHolder");
                // attachToRoot is false because RecyclerView attaches the row view itself.
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slave, viewGroup, false);
                // Tracks the id being looked up, so the exception names the first child that is
                // absent. Example: if slave_card is found but slave_icon is not, the message names
                // slave_icon.
                int missingId = R.id.slave_card;
                MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(itemView, R.id.slave_card);
                if (card != null) {
                    missingId = R.id.slave_icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.slave_icon);
                    if (icon != null) {
                        missingId = R.id.title_text;
                        TextView title = (TextView) ViewBindings.findChildViewById(itemView, R.id.title_text);
                        if (title != null) {
                            // The inflated root must be a LinearLayout or the cast throws.
                            return new SlaveViewHolder(new ItemSlaveBinding((LinearLayout) itemView, card, icon, title), (SlaveClickListener) this.listener);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
            case 1: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_camera, viewGroup, false);
                // Same lookup order as the slave branch: progress, icon, end icon, subtitle, then
                // title.
                int missingId = R.id.camera_progress;
                CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(itemView, R.id.camera_progress);
                if (progress != null) {
                    missingId = R.id.row_icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.row_icon);
                    if (icon != null) {
                        missingId = R.id.row_icon_end;
                        ImageView endIcon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.row_icon_end);
                        if (endIcon != null) {
                            missingId = R.id.camera_subtitle;
                            TextView subtitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.camera_subtitle);
                            if (subtitle != null) {
                                missingId = R.id.camera_title;
                                TextView title = (TextView) ViewBindings.findChildViewById(itemView, R.id.camera_title);
                                if (title != null) {
                                    // The camera layout root must be a ConstraintLayout.
                                    return new CameraViewHolder(new ItemCameraBinding((ConstraintLayout) itemView, progress, icon, endIcon, subtitle, title), (ItemClickHandler) this.listener);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_door, viewGroup, false);
                int missingId = R.id.row_icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.row_icon);
                if (icon != null) {
                    missingId = R.id.door_title;
                    TextView title = (TextView) ViewBindings.findChildViewById(itemView, R.id.door_title);
                    if (title != null) {
                        // The door layout root is itself the MaterialCardView.
                        return new MenuViewHolder(new ItemMenuBinding((MaterialCardView) itemView, icon, title), (ItemClickHandler) this.listener);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * The update is applied asynchronously; getItemCount and the bind methods see the new list
     * only after the differ dispatches its result.
     */
    public final void submitList(ArrayList newList) {
        // For the same list instance nothing happens, so changes made inside an already submitted
        // list are never diffed; null clears the list.
        this.differ.submitList(newList);
    }

    public MultiTypeAdapter(ItemClickHandler listener) {
        // Camera adapter: diffs CameraItems and uses type 1.
        this(new DiffCallback(1));
        this.adapterType = 1;
        this.listener = listener;
    }

    public MultiTypeAdapter(SlaveClickListener listener) {
        // Slave adapter: diffs SlaveDtos, uses type 0 and gets computed item ids.
        this(new DiffCallback(0));
        this.adapterType = 0;
        this.listener = listener;
    }
}
