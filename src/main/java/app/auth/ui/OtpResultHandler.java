/*
 * Reacts to results from several sources, chosen by kind, with target holding the object each kind
 * acts on. Kind 0 stores when a new OTP can be sent and starts the countdown. Kind 1 forwards a
 * subscription event, and kind 2 posts a notification when a door opens. Any other kind starts the
 * sync controller and syncs it when given true.
 */
package app.auth.ui;

import by.garrador.homeid.R;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import api.ApiSuccess;
import app.common.BleAuthController;
import app.controller.SyncController;
import storage.AppState;
import app.databinding.OtpBinding;
import app.panel.ComponentHolder;
import app.panel.PanelItem;
import by.garrador.homeid.fragment.OtpFragment;
import by.garrador.homeid.model.response.OtpResponse;
import ui.main.listeners.TopicSubscribedHandler;

public final class OtpResultHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke and fixes the type of target: OtpFragment for 0,
     * TopicSubscribedHandler for 1, Context for 2, ComponentHolder otherwise.
     */
    public final int kind;
    public final Object target;

    /**
     * Builds a kind 2 handler; only the Context is kept.
     */
    public OtpResultHandler(BleAuthController bleAuthController, Context context, PanelItem panelItem) {
        this.kind = 2;
        this.target = context;
    }

    /**
     * Builds a kind 3 handler, which invoke serves in its default branch; only the component
     * holder is kept.
     */
    public OtpResultHandler(ComponentHolder componentHolder, Context context) {
        this.kind = 3;
        this.target = componentHolder;
    }

    public OtpResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                OtpResponse response = (OtpResponse) value;
                // The ttl is counted in seconds; with a ttl of 60, the next send is allowed at the
                // current time plus 60000 ms.
                long availableAt = System.currentTimeMillis() + response.getTtl() * 1000;
                SharedPreferences sharedPreferences = AppState.prefs;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Saved in shared preferences under the same key the phone screen writes, so the
                // wait outlasts this screen.
                editor.putLong("SEND_PHONE_AVAILABLE_AT", availableAt);
                editor.apply();

                OtpFragment otpFragment = (OtpFragment) this.target;
                otpFragment.startCountdown(availableAt);
                // From the second attempt on, the hint, subtitle and icon switch to their retry
                // versions. A null binding leaves them as they were.
                if (response.getAttempt() >= 2) {
                    OtpBinding otpBinding = otpFragment.binding;
                    if (otpBinding != null) {
                        otpBinding.hintText.setText(R.string.otp_hint_retry);
                        otpBinding.subtitleText.setText(R.string.otp_subtitle_retry);
                        otpBinding.iconView.setImageResource(R.drawable.otp_icon_retry);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                ((TopicSubscribedHandler) this.target).onSubscribed();
                return kotlin.Unit.INSTANCE;
            case 2:
                Context context = (Context) this.target;
                // Only an opened door is notified.
                if (value instanceof ApiSuccess) {
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "unlockDoorSuccess");
                    builder.setSmallIcon(R.drawable.ic_small_icon);
                    builder.setContentTitle(context.getString(R.string.unlock_notification_title));
                    builder.setContentText(context.getString(R.string.unlock_notification_text));
                    builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                    builder.setAutoCancel(true);

                    NotificationManagerCompat manager = NotificationManagerCompat.from(context);
                    Notification notification = builder.build();
                    // A fixed id with a null tag means a later success replaces the earlier
                    // notification instead of adding another.
                    manager.notify(null, 242100881, notification);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Boolean start = (Boolean) value;
                if (start.booleanValue()) {
                    ComponentHolder componentHolder = (ComponentHolder) this.target;
                    SyncController syncController = (SyncController) componentHolder.syncController;
                    // The running check keeps a second true from starting the controller again;
                    // false does nothing.
                    if (!syncController.running) {
                        syncController.start();
                        syncController.sync();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
