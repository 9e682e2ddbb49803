package ui.main.listeners;

import databinding.MainBinding;
import storage.AppState;

/** The apartment's push topic subscription finished: remember it, so the next panel list does not subscribe again. */
public final class TopicSubscribedHandler {
    public final int kind;
    public final MainBinding binding;

    public TopicSubscribedHandler(int kind, MainBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    public void onSubscribed() {
        AppState.prefs.edit().putBoolean("IS_FIREBASE_SUBSCRIBED", true).apply();
    }
}
