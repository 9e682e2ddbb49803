/*
 * Listens to a camera row's ExoPlayer preview. The row's progress indicator is hidden once
 * playback is ready or when an error is reported, and on an error the player is also released.
 */
package camera;

import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/** A camera row's preview: the progress goes when it plays; on an error the player is released. */
public final class CameraPlayerListener implements Player.Listener {
    public final CameraViewHolder holder;
    public final StyledPlayerView playerView;
    public final SimpleExoPlayer player;

    public CameraPlayerListener(CameraViewHolder holder, StyledPlayerView playerView, SimpleExoPlayer player) {
        this.holder = holder;
        this.playerView = playerView;
        this.player = player;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Idle, buffering and ended states leave the progress as it is.
        if (state == Player.STATE_READY) {
            holder.binding.progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        holder.binding.progress.setVisibility(View.GONE);
        // After release this player cannot be used again, and a retry needs a new one.
        player.release();
    }
}
