package app.auth.ui;

import navigation.LifecycleLaunchers;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import alerts.AlertBuilder;
import appdialog.AlertParams;
import base.PlayerBase;
import bindings.DrawerBinding;

import by.garrador.homeid.fragment.CameraListFragment;
import by.garrador.homeid.fragment.GreetingFragment;
import by.garrador.homeid.fragment.PhoneNumberFragment;
import by.garrador.homeid.fragment.QrCameraFragment;

import com.bumptech.glide.d_2;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.textfield.TextInputEditText;

import controls.ControlsLayoutManager;
import controls.PlayerControls;
import controls.SettingViewHolder;
import controls.TrackListAdapter;
import dialogs.BleAuthController;
import endicons.ClearTextEndIcon;
import endicons.DropdownEndIcon;
import endicons.PasswordToggleEndIcon;
import lists.RecyclerAdapter;
import player.Playback;
import player.PlaybackImpl;
import screens.InfoSheetDialog;
import sheet.BaseSheetDialog;
import text.ChannelNames;
import tracks.TrackParameters;
import tracks.TrackParametersBuilder;
import util.DeviceInfo;

/**
 * One click listener for many screens. kind selects both the action and the cast applied to
 * target, so a mismatched kind and target pair throws ClassCastException.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0:
                d_2.m((CameraListFragment) target).navigateUp();
                return;
            case 1:
                LifecycleLaunchers.navigate(d_2.m((GreetingFragment) target), 2131361860, null);
                return;
            case 2:
                ((PhoneNumberFragment) target).submit();
                return;
            case 3: {
                QrCameraFragment fragment = (QrCameraFragment) target;
                BleAuthController dialogBinding = fragment.dialogBinding;
                TextInputEditText input;
                if (dialogBinding != null) {
                    input = (TextInputEditText) dialogBinding.input;
                } else {
                    input = null;
                }
                // Kind 3 builds a new dialog on every click and stores it in fragment.dialog,
                // replacing any earlier one.
                AlertBuilder titledBuilder = new AlertBuilder(fragment.requireContext()).setTitle(fragment.requireContext().getString(2131951724));
                BleAuthController dialogBinding2 = fragment.dialogBinding;
                AlertBuilder builder = titledBuilder.setView(dialogBinding2 != null ? (FrameLayout) dialogBinding2.container : null);
                String positiveText = fragment.requireContext().getString(2131951921);
                AlertParams params = builder.params;
                params.positiveText = positiveText;
                params.positiveListener = null;
                String negativeText = fragment.requireContext().getString(2131951681);
                AlertParams params2 = builder.params;
                params2.negativeText = negativeText;
                params2.negativeListener = null;
                builder.background = fragment.requireContext().getDrawable(2131230849);
                (fragment.dialog = builder.create()).setOnShowListener(new QrCameraDialogShowListener(fragment, input));
                Dialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.setOnDismissListener(new QrCameraDialogDismissListener(fragment, input));
                }
                if (input != null) {
                    input.setOnEditorActionListener(new QrCameraEditorActionListener(fragment, input));
                }
                if (input != null) {
                    input.addTextChangedListener(new TextChangeWatcher(1, fragment));
                }
                // Shown only after the show, dismiss, editor and text listeners are attached, so
                // the first onShow already sees them.
                Dialog dialog2 = fragment.dialog;
                if (dialog2 != null) {
                    dialog2.show();
                }
                return;
            }
            case 4: {
                DrawerLayout drawerLayout = ((DrawerBinding) target).drawerLayout;
                // 8388613 is Gravity.END
                View drawer = drawerLayout.e(8388613);
                // Throws instead of ignoring the click when the layout has no end drawer.
                if (drawer == null) {
                    throw new IllegalArgumentException(ChannelNames.concat("No drawer view found with gravity ", "RIGHT"));
                }
                drawerLayout.n(drawer);
                return;
            }
            case 5: {
                BaseSheetDialog sheetDialog = (InfoSheetDialog) target;
                sheetDialog.dismiss();
                return;
            }
            case 6:
                ((k_2) target).h();
                throw null;
            case 7:
                PlayerControls.onControlClick((PlayerControls) target);
                return;
            case 8: {
                PlayerControls controls = ((TrackListAdapter) target).controls;
                Playback player = controls.player;
                // Command 29 must be available before track parameters are touched. Otherwise the
                // click does nothing and the settings window stays open.
                if (player != null && ((PlayerBase) player).isCommandAvailable(29)) {
                    TrackParameters parameters = ((PlaybackImpl) controls.player).getTrackParameters();
                    Playback player2 = controls.player;
                    int sdkInt = DeviceInfo.sdkInt;
                    TrackParametersBuilder parametersBuilder = new TrackParametersBuilder(parameters);
                    parametersBuilder.clearOverridesOfType(1);
                    parametersBuilder.resetTrackType(1);
                    TrackParameters newParameters = new TrackParameters(parametersBuilder);
                    ((PlaybackImpl) player2).setTrackParameters(newParameters);
                    String subtext = controls.getResources().getString(2131951777);
                    // subtexts[1] belongs to settings row 1, the row that kind 9 maps to the audio
                    // track list.
                    controls.settingsAdapter.subtexts[1] = subtext;
                    controls.settingsWindow.dismiss();
                }
                return;
            }
            case 9: {
                SettingViewHolder holder = (SettingViewHolder) target;
                RecyclerAdapter bindingAdapter = holder.bindingAdapter;
                // Position stays -1 unless the holder is still bound to the adapter its
                // RecyclerView currently shows. A stale holder falls through to dismiss.
                int position = -1;
                if (bindingAdapter != null) {
                    RecyclerView ownerRecyclerView = holder.ownerRecyclerView;
                    if (ownerRecyclerView != null) {
                        RecyclerAdapter adapter = ownerRecyclerView.getAdapter();
                        if (adapter != null) {
                            int adapterPosition = holder.ownerRecyclerView.G(holder);
                            if (adapterPosition != -1 && holder.bindingAdapter == adapter) {
                                position = adapterPosition;
                            }
                        }
                    }
                }
                PlayerControls controls = holder.controls;
                View settingsButton = controls.settingsButton;
                // Row 0 opens speed and row 1 opens audio tracks. Any other row, including -1,
                // only closes the window.
                if (position == 0) {
                    controls.showSettingsWindow(controls.speedAdapter, settingsButton);
                } else if (position == 1) {
                    controls.showSettingsWindow(controls.audioTrackAdapter, settingsButton);
                } else {
                    controls.settingsWindow.dismiss();
                }
                return;
            }
            case 10: {
                PlayerControls controls = ((TrackListAdapter) target).controls;
                Playback player = controls.player;
                if (player != null && ((PlayerBase) player).isCommandAvailable(29)) {
                    TrackParameters parameters = ((PlaybackImpl) controls.player).getTrackParameters();
                    Playback player2 = controls.player;
                    TrackParametersBuilder parametersBuilder = new TrackParametersBuilder(parameters);
                    parametersBuilder.clearOverridesOfType(3);
                    // -3 is ~2 in two's complement, so every selection flag bit except the value-2
                    // bit is ignored.
                    parametersBuilder.ignoredTextSelectionFlags = -3;
                    TrackParameters newParameters = new TrackParameters(parametersBuilder);
                    ((PlaybackImpl) player2).setTrackParameters(newParameters);
                    controls.settingsWindow.dismiss();
                }
                return;
            }
            case 11: {
                ControlsLayoutManager layoutManager = (ControlsLayoutManager) target;
                // The reset runs on every click, even when the view id matches neither overflow
                // button.
                layoutManager.resetHideCallbacks();
                if (view.getId() == 2131362049) {
                    layoutManager.overflowShowAnimator.start();
                } else if (view.getId() == 2131362048) {
                    layoutManager.overflowHideAnimator.start();
                }
                return;
            }
            case 12: {
                ClearTextEndIcon clearText = (ClearTextEndIcon) target;
                EditText editText = clearText.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Refreshed because the text is now empty. The whole step is skipped when no
                    // EditText is attached.
                    clearText.refreshIconState();
                }
                return;
            }
            case 13:
                ((DropdownEndIcon) target).toggleDropdown();
                return;
            default: {
                PasswordToggleEndIcon passwordToggle = (PasswordToggleEndIcon) target;
                TextView editText = passwordToggle.editText;
                if (editText != null) {
                    // Saved because swapping the transformation method can move the cursor. It is
                    // restored only when it was a valid index (>= 0).
                    int selectionEnd = editText.getSelectionEnd();
                    TextView editText2 = passwordToggle.editText;
                    // Password masking is removed only when it is currently set. Any other method,
                    // including none, switches to masked.
                    if (editText2 != null && editText2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggle.editText.setTransformationMethod(null);
                    } else {
                        passwordToggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.editText.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshIconState();
                }
                return;
            }
        }
    }
}
