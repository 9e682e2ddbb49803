/*
 * Runs one of fifteen click actions chosen by kind, casting target to the type that case expects,
 * so a kind paired with the wrong target type throws ClassCastException on click. Kind 0 navigates
 * up from any fragment, and 1 and 2 act on the greeting and phone number screens. Kind 3 builds
 * and shows the link-code dialog for a QrCameraFragment, 4 opens a drawer, and 5 and 6 dismiss
 * dialogs. Kinds 7 to 11 act on video player controls, 12 clears a text field, 13 toggles a
 * dropdown, and every other kind toggles password visibility.
 */
package app.auth.ui;

import by.garrador.homeid.R;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LinkCodeDialogBinding;

import by.garrador.homeid.fragment.GreetingFragment;
import by.garrador.homeid.fragment.PhoneNumberFragment;
import by.garrador.homeid.fragment.QrCameraFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import controls.ControlsLayoutManager;
import controls.PlayerControls;
import controls.SettingViewHolder;
import controls.TrackListAdapter;

import androidx.viewbinding.ViewBinding;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Picks the case in onClick; any value outside 0 to 13, negative ones included, runs the
     * password toggle.
     */
    public final int kind;
    /**
     * Must have the type cast in the matching case, for example a TrackListAdapter for kinds 8 and
     * 10 or a TextInputLayout for 12 and the default; it is only cast when a click arrives, not
     * when the listener is built.
     */
    public final Object target;

    public FragmentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0:
                // Needs a fragment hosted by a NavHostFragment; findNavController throws
                // otherwise.
                NavHostFragment.findNavController((Fragment) target).navigateUp();
                return;
            case 1:
                NavHostFragment.findNavController((GreetingFragment) target).navigate(R.id.action_greetingFragment_to_phoneNumberFragment, null);
                return;
            case 2:
                ((PhoneNumberFragment) target).submit();
                return;
            case 3: {
                // Stores the new binding and the created dialog on the fragment before any
                // listener is built, so both are in place when the dialog appears. When the
                // binding is null the input is null too, so the input listeners are skipped and
                // the dialog gets no view.
                QrCameraFragment fragment = (QrCameraFragment) target;
                // A dialog's view can have one parent only, so each dialog gets a fresh one.
                fragment.dialogBinding = LinkCodeDialogBinding.inflate(fragment.getLayoutInflater());
                LinkCodeDialogBinding dialogBinding = fragment.dialogBinding;
                TextInputEditText input;
                if (dialogBinding != null) {
                    input = dialogBinding.input;
                } else {
                    input = null;
                }
                MaterialAlertDialogBuilder titledBuilder = new MaterialAlertDialogBuilder(fragment.requireContext()).setTitle(fragment.requireContext().getString(R.string.link_code_dialog_title));
                MaterialAlertDialogBuilder builder = titledBuilder.setView(dialogBinding != null ? dialogBinding.container : null);
                String positiveText = fragment.requireContext().getString(R.string.link_code_dialog_ok);
                // A null listener keeps the dialog's default click handling, which dismisses it.
                builder.setPositiveButton(positiveText, null);
                String negativeText = fragment.requireContext().getString(R.string.auth_cancel);
                builder.setNegativeButton(negativeText, null);
                builder.setBackground(fragment.requireContext().getDrawable(R.drawable.dialog_background));
                (fragment.dialog = builder.create()).setOnShowListener(new QrDialogShowListener(fragment, input));
                AlertDialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.setOnDismissListener(new QrDialogDismissListener(fragment, input));
                }
                if (input != null) {
                    input.setOnEditorActionListener(new QrEditorActionListener(fragment, input));
                }
                if (input != null) {
                    input.addTextChangedListener(new TextChangeWatcher(1, fragment));
                }
                if (dialog != null) {
                    // Shown only after the show, dismiss, editor and text listeners are attached,
                    // so the show listener already fires for this first showing.
                    dialog.show();
                }
                return;
            }
            case 4: {
                // The main screen's binding, whose root is the drawer layout; openDrawer throws
                // "No drawer view found with gravity RIGHT" when it has no end drawer.
                DrawerLayout drawerLayout = (DrawerLayout) ((ViewBinding) target).getRoot();
                drawerLayout.openDrawer(GravityCompat.END);
                return;
            }
            case 5: {
                DialogFragment sheetDialog = (DialogFragment) target;
                sheetDialog.dismiss();
                return;
            }
            // MaterialDatePicker is itself a DialogFragment, so this matches kind 5 apart from the
            // cast.
            case 6:
                ((MaterialDatePicker<?>) target).dismiss();
                return;
            case 7:
                PlayerControls.onFullScreenButtonClicked((PlayerControls) target);
                return;
            case 8: {
                PlayerControls controls = ((TrackListAdapter) target).controls;
                DefaultTrackSelector trackSelector = controls.trackSelector;
                // A track selector must be set before track parameters are touched. Otherwise the
                // click does nothing and the settings window stays open.
                if (trackSelector != null) {
                    // Starts from the current parameters so other settings survive. For each
                    // renderer index of the adapter it drops any manual track override and
                    // re-enables the renderer, letting the selector choose again; with
                    // rendererIndices {1}, only renderer 1 changes.
                    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                    DefaultTrackSelector.ParametersBuilder parametersBuilder = parameters.buildUpon();
                    for (int rendererIndex : ((TrackListAdapter) target).rendererIndices) {
                        parametersBuilder.clearSelectionOverrides(rendererIndex);
                        parametersBuilder.setRendererDisabled(rendererIndex, false);
                    }
                    DefaultTrackSelector.Parameters newParameters = parametersBuilder.build();
                    trackSelector.setParameters(newParameters);
                    String subtext = controls.getResources().getString(com.google.android.exoplayer2.ui.R.string.exo_track_selection_auto);
                    // Slot 1 of the settings list is the audio track row, as kind 9 shows by
                    // opening the audio track list for position 1, so its subtitle becomes the
                    // auto label and only that row is redrawn.
                    controls.settingsAdapter.subtexts[1] = subtext;
                    controls.settingsAdapter.notifyItemChanged(1);
                    controls.settingsWindow.dismiss();
                }
                return;
            }
            case 9: {
                SettingViewHolder holder = (SettingViewHolder) target;
                RecyclerView.Adapter<?> bindingAdapter = holder.getBindingAdapter();
                // Stays -1 unless the holder is bound, sits in a RecyclerView with an adapter, has
                // an absolute position and is bound directly by that adapter; a holder inside a
                // concatenated adapter therefore keeps -1. The parent cast throws if itemView is
                // not directly inside a RecyclerView.
                int position = -1;
                if (bindingAdapter != null) {
                    RecyclerView ownerRecyclerView = (RecyclerView) holder.itemView.getParent();
                    if (ownerRecyclerView != null) {
                        RecyclerView.Adapter<?> adapter = ownerRecyclerView.getAdapter();
                        if (adapter != null) {
                            int adapterPosition = holder.getAbsoluteAdapterPosition();
                            if (adapterPosition != -1 && holder.getBindingAdapter() == adapter) {
                                position = adapterPosition;
                            }
                        }
                    }
                }
                PlayerControls controls = holder.controls;
                View settingsButton = controls.settingsButton;
                // Row 0 opens the speed list and row 1 the audio track list, both anchored to the
                // settings button; any other row, or -1, just closes the window. Example: tapping
                // the second row gives position 1.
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
                DefaultTrackSelector trackSelector = controls.trackSelector;
                if (trackSelector != null) {
                    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                    DefaultTrackSelector.ParametersBuilder parametersBuilder = parameters.buildUpon();
                    // Unlike kind 8, this only clears the overrides, leaves the renderers as they
                    // were and does not update the settings subtitle.
                    for (int rendererIndex : ((TrackListAdapter) target).rendererIndices) {
                        parametersBuilder.clearSelectionOverrides(rendererIndex);
                    }
                    // ~SELECTION_FLAG_FORCED is -3 (~2 in two's complement), so every selection flag bit except the
                    // forced bit is ignored.
                    parametersBuilder.setDisabledTextTrackSelectionFlags(~C.SELECTION_FLAG_FORCED);
                    DefaultTrackSelector.Parameters newParameters = parametersBuilder.build();
                    trackSelector.setParameters(newParameters);
                    controls.settingsWindow.dismiss();
                }
                return;
            }
            case 11: {
                ControlsLayoutManager layoutManager = (ControlsLayoutManager) target;
                // Calls resetHideCallbacks on any click, then starts the show or hide overflow
                // animator chosen by the clicked view's id; any other id only resets.
                layoutManager.resetHideCallbacks();
                if (view.getId() == com.google.android.exoplayer2.ui.R.id.exo_overflow_show) {
                    layoutManager.overflowShowAnimator.start();
                } else if (view.getId() == com.google.android.exoplayer2.ui.R.id.exo_overflow_hide) {
                    layoutManager.overflowHideAnimator.start();
                }
                return;
            }
            case 12: {
                TextInputLayout layout = (TextInputLayout) target;
                // Does nothing when no EditText is attached; otherwise it empties the text and
                // then refreshes the end icon state.
                EditText editText = layout.getEditText();
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    layout.refreshEndIconDrawableState();
                }
                return;
            }
            case 13:
                AutoCompleteTextView dropdown = (AutoCompleteTextView) target;
                if (dropdown.isPopupShowing()) {
                    dropdown.dismissDropDown();
                } else {
                    dropdown.showDropDown();
                }
                return;
            default: {
                TextInputLayout passwordToggle = (TextInputLayout) target;
                EditText editText = passwordToggle.getEditText();
                if (editText != null) {
                    // The caret is read before the swap and put back after it, so toggling
                    // visibility does not move it; a negative value means there is no selection,
                    // and it is left alone.
                    int selectionEnd = editText.getSelectionEnd();
                    // Masked text becomes plain when the current method is a
                    // PasswordTransformationMethod; any other method, null included, turns masking
                    // on.
                    if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshEndIconDrawableState();
                }
                return;
            }
        }
    }
}
