package app.navigation;

import app.auth.ui.OtpResultHandler;

import O2.x0_2;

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

import com.google.firebase.messaging.FirebaseMessaging;

import databinding.ActivityCallBinding;

import org.webrtc.EglBase;

import kotlin.jvm.internal.Intrinsics;

import q1.t_2;
import q1.u_2;

import s2.B_2;
import s2.s;

import w5.i_2;

// One receiver for several broadcasts; kind selects which one is handled.
public final class SystemEventReceiver extends BroadcastReceiver {
    public final int kind;
    public Object target;

    public SystemEventReceiver(int i, Object target) {
        super();
        this.kind = i;
        this.target = target;
    }

    /**
     * Kind 4 handles the connectivity-triggered sync. target stays null until it is assigned, and
     * onReceive ignores broadcasts while it is null.
     */
    public SystemEventReceiver() {
        super();
        this.kind = 4;
    }

    /**
     * Requires target to be an x0_2 whose m is a FirebaseMessaging. The receiver registers on that
     * object's b, the same object case 4 unregisters from.
     */
    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3) || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        x0_2 syncTask = (x0_2) target;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) syncTask.m;
        firebaseMessaging.b.registerReceiver(this, intentFilter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                if (intent != null) {
                    Log.d("CallActivity", "broadcast receive action = " + intent.getAction());
                    String action = intent.getAction();
                    if (action != null) {
                        // Every hash branch is confirmed with equals, so an unrelated action whose
                        // hash collides is ignored.
                        int hashCode = action.hashCode();
                        CallActivity callActivity = (CallActivity) this.target;
                        if (hashCode != -2136270467) {
                            if (hashCode != -1685765444) {
                                // This is ignored once the activity is finishing, and it does
                                // nothing until CallService.videoTrack is set.
                                if (hashCode == 9784637 && action.equals("ACTION_GOT_REMOTE_STREAM") && !callActivity.isFinishing()) {
                                    EglBase eglBase = CallService.eglBase;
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
                            // formatElapsedTime takes seconds, so 125 shows as "02:05". A missing
                            // extra shows "00:00".
                            long longExtra = intent.getLongExtra("KEY_DURATION", 0L);
                            ActivityCallBinding binding = callActivity.binding;
                            if (binding != null) {
                                binding.durationText.setText(DateUtils.formatElapsedTime(longExtra));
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
                // Registering delivers the last sticky broadcast at once. Skipping it means only
                // changes that happen afterwards are reported.
                if (!isInitialStickyBroadcast()) {
                    P1.l_2.a((P1.l_2) this.target, P1.h_2.c(context, intent));
                    return;
                }
                return;
            case 2:
                i_2.f(context, "context");
                i_2.f(intent, "intent");
                if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
                    // A missing extra yields Integer.MIN_VALUE, which matches neither branch and
                    // is ignored.
                    int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                    P1.l_2 controller = (P1.l_2) this.target;
                    // 10 and 12 are BluetoothAdapter.STATE_OFF and STATE_ON. The transitional
                    // turning-on and turning-off states are ignored.
                    if (state != 10) {
                        // On STATE_ON, e() runs before d().
                        if (state == 12) {
                            controller.e();
                            controller.d();
                            return;
                        }
                        return;
                    }
                    controller.getClass();
                    // On STATE_OFF, a non-null handler is told FALSE whether or not e() ran.
                    if (controller.a_3) {
                        controller.e();
                    }
                    OtpResultHandler otpResultHandler = (OtpResultHandler) controller.e;
                    if (otpResultHandler != null) {
                        otpResultHandler.onResult(Boolean.FALSE);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((O4.f_2) this.target).g();
                return;
            case 4:
                x0_2 syncTask = (x0_2) this.target;
                // Nothing happens unless syncTask.a() returns true. In that case the receiver
                // stays registered and waits for the next change.
                if (syncTask != null && syncTask.a()) {
                    if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    x0_2 currentTask = (x0_2) this.target;
                    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) currentTask.m;
                    firebaseMessaging.getClass();
                    FirebaseMessaging.b(currentTask, 0L);
                    ((FirebaseMessaging) ((x0_2) this.target).m).b.unregisterReceiver(this);
                    this.target = null;
                    return;
                }
                return;
            case 5:
                ((u_2) this.target).getClass();
                u_2.g.execute(new t_2((u_2) this.target, 2));
                return;
            default:
                // Maps the active network to a network type and reports it.
                int networkType = 0;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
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
                            // 0, 4 and 5 are the mobile types TYPE_MOBILE, TYPE_MOBILE_MMS and
                            // TYPE_MOBILE_SUPL. For these, the subtype is a TelephonyManager
                            // network type.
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
                                        // Subtype 20 maps to 9 only when B_2.a is at least 29.
                                        // Below that it reports 0.
                                        networkType = B_2.a >= 29 ? 9 : 0;
                                        break;
                                    default:
                                        // Any subtype not listed, including ones the platform adds
                                        // later, reports 6.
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
                int sdkInt = B_2.a;
                s observer = (s) this.target;
                // registerTelephonyCallback exists only from API 31, so older devices report
                // networkType directly.
                if (sdkInt >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        telephonyManager.getClass();
                        s2.r_2 telephonyCallback = new s2.r_2(observer);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                        return;
                    } catch (RuntimeException unused) {
                        // If registration throws, 5 is still reported.
                        s.a(observer, 5);
                        return;
                    }
                }
                s.a(observer, networkType);
                return;
        }
    }
}
