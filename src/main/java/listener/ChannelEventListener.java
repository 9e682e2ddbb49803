/*
 * Receives publications on the subscription's callback thread. Each payload is decoded to a string
 * and handed to the call service on the main thread.
 */
package listener;

import android.os.Handler;
import android.os.Looper;

import by.garrador.homeid.service.CallService;

import io.github.centrifugal.centrifuge.PublicationEvent;
import io.github.centrifugal.centrifuge.Subscription;
import io.github.centrifugal.centrifuge.SubscriptionEventListener;

import java.nio.charset.StandardCharsets;

/** Hands each publication on the call channel (UTF-8 JSON) to CallService.onMessage, on the main thread. */
public final class ChannelEventListener extends SubscriptionEventListener {
    private final CallService callService;
    /**
     * Bound to the main looper, so posted work runs on the main thread, in the order it was
     * posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ChannelEventListener(CallService callService) {
        this.callService = callService;
    }

    @Override
    public void onPublication(Subscription subscription, PublicationEvent event) {
        // Decoding happens before posting, so the queued lambda captures only the finished string.
        String json = new String(event.getData(), StandardCharsets.UTF_8);
        mainHandler.post(() -> callService.onMessage(json));
    }
}
