/*
 * Handles several unrelated broadcasts in one BroadcastReceiver; kind, fixed at construction,
 * decides how onReceive reacts and what target is cast to. Kind 0 drives a CallActivity from call
 * actions, 1 refreshes audio capabilities, 2 reacts to Bluetooth power changes, 3 reapplies day
 * and night mode, 4 starts a token sync once the device is connected and then unregisters itself,
 * 5 submits a connectivity check to an executor, and other kinds map the active network to a type
 * for a tracker. For kind 4, registerConnectivityReceiver must run first, on the context it later
 * unregisters from.
 */
package app.navigation;

import app.auth.ui.OtpResultHandler;
import app.controller.SyncController;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.Log;

import by.garrador.homeid.activity.CallActivity;
import by.garrador.homeid.service.CallService;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.messaging.FirebaseMessaging;

import databinding.ActivityCallBinding;

import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.util.Util;

import kotlin.jvm.internal.Intrinsics;

// One receiver for several broadcasts; kind selects which one is handled.
public final class SystemEventReceiver extends BroadcastReceiver {
    /**
     * Fixed per instance; selects both the branch in onReceive and the type that target must have
     * for that branch.
     */
    public final int kind;
    /**
     * Not final because kind 4 clears it after unregistering, which makes any later delivery to
     * this receiver do nothing.
     */
    public Object target;

    public SystemEventReceiver(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public SystemEventReceiver() {
        super();
        // Leaves target null, so the kind 4 branch of onReceive does nothing until target is set,
        // and registerConnectivityReceiver needs target assigned before it is called.
        this.kind = 4;
    }

    /**
     * Requires target to be a TokenSyncTask. The receiver registers on that task's context, the same
     * one case 4 unregisters from.
     */
    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) || Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        // Listens only for the connectivity change action; each change is then judged in the kind
        // 4 branch of onReceive.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        TokenSyncTask syncTask = (TokenSyncTask) target;
        Context context = syncTask.context;
        context.registerReceiver(this, intentFilter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                // A null intent or a null action is ignored after the context check.
                if (intent != null) {
                    Log.d("CallActivity", "broadcast receive action = " + intent.getAction());
                    String action = intent.getAction();
                    if (action != null) {
                        // The switch on hashCode narrows the action first and equals then confirms
                        // it, so a different string with a colliding hash falls through to the
                        // final return.
                        int hashCode = action.hashCode();
                        CallActivity callActivity = (CallActivity) this.target;
                        if (hashCode != -2136270467) {
                            if (hashCode != -1685765444) {
                                // The remote video is shown only while the activity is not
                                // finishing and the service already holds a video track; otherwise
                                // the broadcast is dropped.
                                if (hashCode == 9784637 && action.equals("ACTION_GOT_REMOTE_STREAM") && !callActivity.isFinishing()) {
                                    if (CallService.videoTrack != null) {
                                        Log.d("CallActivity", "showVideoTrack");
                                        callActivity.showRemoteVideo();
                                        return;
                                    }
                                    return;
                                }
                            } else if (action.equals("ACTION_FINISH")) {
                                callActivity.finish();
                                return;
                            }
                        } else if (action.equals("ACTION_DURATION")) {
                            // A missing KEY_DURATION reads as 0 and shows 00:00; a value of 75
                            // seconds is formatted as 01:15.
                            long durationSeconds = intent.getLongExtra("KEY_DURATION", 0L);
                            ActivityCallBinding binding = callActivity.binding;
                            if (binding != null) {
                                binding.durationText.setText(DateUtils.formatElapsedTime(durationSeconds));
                                return;
                            } else {
                                // binding must be set before duration broadcasts arrive. If it is
                                // not, this throws with the field name.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                    return;
                }
                return;
            case 1:
                // isInitialStickyBroadcast is true for the stored broadcast delivered at
                // registration, so only later changes update the capabilities.
                if (!isInitialStickyBroadcast()) {
                    ((AudioCapabilitiesTracker) this.target).onNewAudioCapabilities(AudioCapabilities.getCapabilities(context));
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                    // A missing EXTRA_STATE reads as Integer.MIN_VALUE, which matches neither
                    // handled state and is ignored.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                    SyncController controller = (SyncController) this.target;
                    // Only STATE_OFF and STATE_ON are handled. The transitional
                    // turning-on and turning-off states are ignored.
                    if (state != BluetoothAdapter.STATE_OFF) {
                        // On STATE_ON, stop() runs before checkState().
                        if (state == BluetoothAdapter.STATE_ON) {
                            controller.stop();
                            controller.checkState();
                            return;
                        }
                        return;
                    }
                    controller.getClass();
                    // On STATE_OFF, a non-null handler is told FALSE whether or not stop() ran.
                    if (controller.running) {
                        controller.stop();
                    }
                    // The listener is read after stop() has run, so whichever listener is set at
                    // that moment receives FALSE.
                    OtpResultHandler listener = controller.listener;
                    if (listener != null) {
                        listener.invoke(Boolean.FALSE);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((AppCompatDelegate) this.target).applyDayNight();
                return;
            case 4:
                TokenSyncTask syncTask = (TokenSyncTask) this.target;
                // Nothing happens unless syncTask.isDeviceConnected() returns true; until then the
                // receiver stays registered and waits for the next change.
                if (syncTask != null && syncTask.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable("FirebaseMessaging", Log.DEBUG))) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    // target is read again after the null check; it still holds the same task
                    // because only this branch clears it, and only after the unregister below.
                    TokenSyncTask currentTask = (TokenSyncTask) this.target;
                    FirebaseMessaging firebaseMessaging = currentTask.firebaseMessaging;
                    // getClass() only checks firebaseMessaging for null; the value is not
                    // otherwise used here.
                    firebaseMessaging.getClass();
                    TokenSyncTask.enqueueTaskWithDelaySeconds(currentTask, 0L);
                    ((TokenSyncTask) this.target).context.unregisterReceiver(this);
                    // target is cleared only after unregisterReceiver, since the unregister call
                    // still reads the task's context through it.
                    this.target = null;
                    return;
                }
                return;
            case 5:
                ((ConnectivityCheck) this.target).getClass();
                // Each broadcast submits the same ConnectivityCheck instance to the shared
                // EXECUTOR again.
                ConnectivityCheck.EXECUTOR.execute((ConnectivityCheck) this.target);
                return;
            default:
                // Maps the active network to a network type and reports it.
                int networkType = 0;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = null;
                    boolean queried = true;
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException unused) {
                        queried = false;
                    }
                    if (queried) {
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            int type = activeNetworkInfo.getType();
                            // Types 0, 4 and 5 share one mapping by subtype: for example subtype 1
                            // gives 3, subtype 13 gives 5, and an unlisted subtype such as 16
                            // gives 6.
                            if (type == 0 || type == 4 || type == 5) {
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        // Subtype 20 maps to 9 only when Util.SDK_INT is at least 29.
                                        // Below that it reports 0.
                                        networkType = Util.SDK_INT >= 29 ? 9 : 0;
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            } else if (type == 1) {
                                networkType = 2;
                            } else if (type == 6) {
                                networkType = 5;
                            } else if (type == 9) {
                                networkType = 7;
                            } else {
                                networkType = 8;
                            }
                        } else {
                            networkType = 1;
                        }
                    }
                }
                int sdkInt = Util.SDK_INT;
                NetworkTypeTracker tracker = (NetworkTypeTracker) this.target;
                // On SDK 31 and above a result of 5 is not reported here: a telephony callback for
                // the tracker is registered and then unregistered, and only a RuntimeException
                // from either call falls back to reporting 5.
                if (sdkInt >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        telephonyManager.getClass();
                        NetworkTypeTracker.DisplayInfoCallback telephonyCallback = new NetworkTypeTracker.DisplayInfoCallback(tracker);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                        return;
                    } catch (RuntimeException unused) {
                        tracker.updateNetworkType(5);
                        return;
                    }
                }
                // All other outcomes, including 0 from a failed query, are reported directly; for
                // example, connected type 1 reports 2 on any SDK.
                tracker.updateNetworkType(networkType);
                return;
        }
    }
}
