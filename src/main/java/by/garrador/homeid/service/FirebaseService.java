package by.garrador.homeid.service;

import storage.AppState;

import android.content.Intent;
import android.content.SharedPreferences;

import by.garrador.homeid.model.response.Lock;
import by.garrador.homeid.model.response.Panel;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import com.google.gson.Gson;

import androidx.collection.ArrayMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores push tokens and turns call pushes into ACTION_INCOMING_CALL starts of CallService.
 */
public final class FirebaseService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        SharedPreferences sharedPreferences = AppState.prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("PUSH_TOKEN", token);
            // apply writes asynchronously; the token is readable from prefs right away, but the
            // disk write may lag.
            editor.apply();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        SharedPreferences sharedPreferences = AppState.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Calls are treated as enabled when the flag was never stored.
        if (sharedPreferences.getBoolean("IS_CALLS_ENABLED", true)) {
            String callUuidExtra = (String) ((ArrayMap) remoteMessage.getData()).get("callUuid");
            String callUuid = callUuidExtra != null ? callUuidExtra : null;
            // Pushes without a callUuid are ignored; those without a panelId are ignored below.
            if (callUuid == null) {
                return;
            }
            String panelIdExtra = (String) ((ArrayMap) remoteMessage.getData()).get("panelId");
            String panelId = panelIdExtra != null ? panelIdExtra : null;
            if (panelId != null) {
                // A non-numeric panelId throws NumberFormatException.
                Long value = Long.parseLong(panelId);
                Panel[] panel = null;
                String internalId = null;
                SharedPreferences sharedPreferences2 = AppState.prefs;
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // LINK_INFO holds a JSON array of panels. If it is missing, or no panel or
                // main-door lock matches, internalId stays null but the call still starts.
                String linkInfo = sharedPreferences2.getString("LINK_INFO", null);
                if (linkInfo != null) {
                    panel = (Panel[]) new Gson().fromJson(linkInfo, Panel[].class);
                }
                if (panel != null) {
                    int length = panel.length;
                    Object matchedPanel = null;
                    int i = 0;
                    // Linear search for the first panel with the pushed id; no match leaves null.
                    while (true) {
                        if (i >= length) {
                            matchedPanel = null;
                            break;
                        }
                        matchedPanel = panel[i];
                        if (((Panel) matchedPanel).getPanelId() == value.longValue()) {
                            break;
                        }
                        i++;
                    }
                    Panel panelInfo = (Panel) matchedPanel;
                    if (panelInfo != null) {
                        Lock[] locks = panelInfo.getLocks();
                        if (locks != null) {
                            int length2 = locks.length;
                            Object matchedLock = null;
                            int i2 = 0;
                            while (true) {
                                if (i2 >= length2) {
                                    matchedLock = null;
                                    break;
                                }
                                matchedLock = locks[i2];
                                // The first lock flagged as the main door supplies internalId.
                                if (((Lock) matchedLock).isMainDoor()) {
                                    break;
                                }
                                i2++;
                            }
                            Lock mainDoor = (Lock) matchedLock;
                            internalId = mainDoor != null ? mainDoor.getInternalId() : null;
                        }
                    }
                }
                Intent intent = new Intent(this, CallService.class);
                intent.putExtra("KEY_CALL_UUID", callUuid);
                intent.putExtra("KEY_PANEL_ID", value.longValue());
                intent.putExtra("KEY_INTERNAL_ID", internalId);
                intent.setAction("ACTION_INCOMING_CALL");
                // A plain start; CallService moves itself to the foreground when it handles the
                // action.
                startService(intent);
            }
        }
    }
}
