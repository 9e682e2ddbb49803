/*
 * Runs as a java.util.Timer task whose action is chosen by kind. Kind 0 treats the target as a
 * CallService: each run adds one to its callDuration and broadcasts the new value to CallActivity.
 * Any other kind treats the target as a SyncController and calls onTimer. The target must match
 * the kind, or the cast throws ClassCastException.
 */
package app.call;

import app.controller.SyncController;

import android.content.Intent;

import by.garrador.homeid.service.CallService;

import java.util.TimerTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

public final class CallTimerTask extends TimerTask {

    public final int kind;
    public final Object target;

    public CallTimerTask(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    // region Public Methods
    @Override
    public final void run() {
        final Object target = this.target;
        switch (this.kind) {
            case 0:
                final CallService callService = (CallService) target;
                // callDuration counts runs, not clock time; its unit depends on the timer's
                // period. For example, a value of 41 becomes 42, and 42 is what is broadcast.
                final long duration = callService.callDuration + 1L;
                callService.callDuration = duration;
                final LocalBroadcastManager broadcastManager =
                        ((CallService) target).callActivityBroadcastManager;
                if (broadcastManager != null) {
                    final Intent intent =
                            new Intent("ACTION_DURATION");
                    // The value is stored as a long extra under KEY_DURATION, so receivers must
                    // read it with getLongExtra.
                    intent.putExtra("KEY_DURATION", duration);
                    broadcastManager.sendBroadcast(intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callActivityBroadcastManager");
                    throw null;
                }
            default:
                SyncController controller = (SyncController) target;
                controller.onTimer();
        }
    }
    // endregion
}
