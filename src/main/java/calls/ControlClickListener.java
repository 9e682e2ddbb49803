/*
 * Handles the call screen's control taps, picked by kind in onClick. Kind 0 reads
 * CallService.callState and launches FinishCallSender in the call view model's scope. Kind 1
 * toggles the speakerphone through AudioManager and shows the result as the button's selected
 * state. Any other kind toggles the button and sets the video surface's scaling to match.
 */
package calls;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.call.CallState;
import app.viewmodel.FinishCallSenderKt;

import by.garrador.homeid.activity.CallActivity;
import by.garrador.homeid.service.CallService;

import databinding.ActivityCallBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.webrtc.RendererCommon;

/** The call screen's other buttons, by kind: 0 decline / hang up, 1 speaker on and off, 2 video zoomed to fill or fit. */
public final class ControlClickListener implements View.OnClickListener {
    public final CallActivity activity;
    public final ActivityCallBinding binding;
    public final int kind;

    public ControlClickListener(CallActivity activity, ActivityCallBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind is fixed at construction; any value other than 0 or 1 takes the video branch.
        switch (kind) {
            case 0:
                // a call picked up here is reported finished; either way the call ends
                CallState state = CallService.callState.getValue();
                // isHost is true only for PICKEDUP or UNMUTED; any other state, null included,
                // gives false.
                boolean isHost = state == CallState.PICKEDUP || state == CallState.UNMUTED;
                // The coroutine runs in the view model's scope, so it is cancelled if that view
                // model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(activity.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> FinishCallSenderKt.FinishCallSender(isHost, activity.getApplicationContext(), continuation));
                return;
            case 1:
                AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
                // The button shows the state read back from AudioManager, not the one that was
                // asked for.
                view.setSelected(audioManager.isSpeakerphoneOn());
                return;
            default:
                view.setSelected(!view.isSelected());
                // Selected means fill, cropping the video to cover the surface; unselected means
                // fit, showing the whole frame.
                binding.videoSurface.setScalingType(view.isSelected() ? RendererCommon.ScalingType.SCALE_ASPECT_FILL : RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        }
    }
}
