package controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ui.FragmentClickListener;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

/**
 * A video player's controls, as far as FragmentClickListener kinds 7-10 use them: the full-screen
 * state, the settings window with its rows (speed, audio track) and their sub-lists, and the track
 * selector that the track lists change. ExoPlayer's StyledPlayerControlView keeps these private.
 */
public class PlayerControls extends FrameLayout {
    public final RecyclerView settingsView;
    public final SettingsAdapter settingsAdapter;
    public final PopupWindow settingsWindow;
    public View settingsButton;
    public RecyclerView.Adapter<?> speedAdapter;
    public RecyclerView.Adapter<?> audioTrackAdapter;
    public DefaultTrackSelector trackSelector;
    public boolean isFullScreen;
    public StyledPlayerControlView.OnFullScreenModeChangedListener onFullScreenModeChangedListener;

    public PlayerControls(Context context, String... settingTexts) {
        super(context);
        settingsAdapter = new SettingsAdapter(settingTexts);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        settingsView.setAdapter(settingsAdapter);
        settingsWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /** The full-screen button: flips the full-screen state and tells the listener, if any. */
    public static void onFullScreenButtonClicked(PlayerControls controls) {
        if (controls.onFullScreenModeChangedListener == null) {
            return;
        }
        controls.isFullScreen = !controls.isFullScreen;
        controls.onFullScreenModeChangedListener.onFullScreenModeChanged(controls.isFullScreen);
    }

    /** Shows the given list in the settings window, below the anchor. */
    public void showSettingsWindow(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        settingsWindow.dismiss();
        settingsWindow.showAsDropDown(anchor);
    }

    /** The settings rows: each shows its text and current choice, and a click opens its list. */
    public final class SettingsAdapter extends RecyclerView.Adapter<SettingViewHolder> {
        public final String[] mainTexts;
        public final String[] subtexts;

        SettingsAdapter(String[] mainTexts) {
            this.mainTexts = mainTexts;
            subtexts = new String[mainTexts.length];
        }

        @NonNull
        @Override
        public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SettingViewHolder holder = new SettingViewHolder(new TextView(parent.getContext()), PlayerControls.this);
            holder.itemView.setOnClickListener(new FragmentClickListener(9, holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
            String subtext = subtexts[position];
            ((TextView) holder.itemView).setText(subtext == null ? mainTexts[position] : mainTexts[position] + "\n" + subtext);
        }

        @Override
        public int getItemCount() {
            return mainTexts.length;
        }
    }
}
