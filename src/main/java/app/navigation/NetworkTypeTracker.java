package app.navigation;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import com.google.android.exoplayer2.util.NetworkTypeObserver;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network type (ExoPlayer's C.NETWORK_TYPE_* values) that SystemEventReceiver's default kind
 * works out from each connectivity broadcast; listeners are told when it changes. ExoPlayer's
 * NetworkTypeObserver keeps its update private.
 */
public final class NetworkTypeTracker {
    public final CopyOnWriteArrayList<NetworkTypeObserver.Listener> listeners = new CopyOnWriteArrayList<>();
    public int networkType;

    public void updateNetworkType(int networkType) {
        synchronized (this) {
            if (this.networkType == networkType) {
                return;
            }
            this.networkType = networkType;
        }
        for (NetworkTypeObserver.Listener listener : listeners) {
            listener.onNetworkTypeChanged(networkType);
        }
    }

    /** Tells 5G NSA (10) from 4G (5) by the display info reported on registration (API 31). */
    public static final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
        public final NetworkTypeTracker tracker;

        public DisplayInfoCallback(NetworkTypeTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
            int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
            boolean is5gNsa = overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                    || overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                    || overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
            tracker.updateNetworkType(is5gNsa ? 10 : 5);
        }
    }
}
