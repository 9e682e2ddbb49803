/*
 * Handles push messages and push-token updates for calls. A new token is saved under PUSH_TOKEN.
 * When calls are enabled, a message carrying both callUuid and panelId starts CallService with
 * ACTION_INCOMING_CALL. Before that, the panel id is matched against the panel list saved as
 * LINK_INFO to find the internal id of its main-door lock, which is passed along or left null.
 */
package by.garrador.homeid.service;

import storage.AppState;

import android.content.Intent;
import android.content.SharedPreferences;

import by.garrador.homeid.model.response.Lock;
import by.garrador.homeid.model.response.Panel;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        SharedPreferences sharedPreferences = AppState.prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("PUSH_TOKEN", token);
            // apply writes in the background; if prefs was never set, the method throws instead.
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
        // Calls count as enabled when IS_CALLS_ENABLED was never stored; a message without
        // callUuid or panelId is dropped.
        if (sharedPreferences.getBoolean("IS_CALLS_ENABLED", true)) {
            String callUuid = remoteMessage.getData().get("callUuid");
            if (callUuid == null) {
                return;
            }
            String panelId = remoteMessage.getData().get("panelId");
            if (panelId != null) {
                // A panelId that is not a number throws NumberFormatException here.
                Long pushedPanelId = Long.parseLong(panelId);
                Panel[] panels = null;
                String internalId = null;
                if (AppState.prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                String linkInfo = AppState.prefs.getString("LINK_INFO", null);
                if (linkInfo != null) {
                    // LINK_INFO holds a JSON array of panels.
                    panels = new Gson().fromJson(linkInfo, Panel[].class);
                }
                if (panels != null) {
                    int panelCount = panels.length;
                    Panel matchedPanel = null;
                    int i = 0;
                    // Takes the first panel whose id equals the pushed id, or null when none does;
                    // for example, pushed id 42 against panels with ids 7 and 42 picks the second,
                    // whose locks are then scanned the same way for the first one flagged main
                    // door.
                    while (true) {
                        if (i >= panelCount) {
                            matchedPanel = null;
                            break;
                        }
                        matchedPanel = panels[i];
                        if (matchedPanel.getPanelId() == pushedPanelId.longValue()) {
                            break;
                        }
                        i++;
                    }
                    if (matchedPanel != null) {
                        Lock[] locks = matchedPanel.getLocks();
                        if (locks != null) {
                            int lockCount = locks.length;
                            Lock mainDoor = null;
                            int j = 0;
                            while (true) {
                                if (j >= lockCount) {
                                    mainDoor = null;
                                    break;
                                }
                                mainDoor = locks[j];
                                if (mainDoor.isMainDoor()) {
                                    break;
                                }
                                j++;
                            }
                            // With no matching panel, no locks or no main door, internalId stays
                            // null and the extra is sent as null.
                            internalId = mainDoor != null ? mainDoor.getInternalId() : null;
                        }
                    }
                }
                Intent intent = new Intent(this, CallService.class);
                intent.putExtra("KEY_CALL_UUID", callUuid);
                intent.putExtra("KEY_PANEL_ID", pushedPanelId.longValue());
                intent.putExtra("KEY_INTERNAL_ID", internalId);
                intent.setAction("ACTION_INCOMING_CALL");
                // CallService reads these three extras on ACTION_INCOMING_CALL; panelId is always
                // present here, so its 0 default there does not come into play.
                startService(intent);
            }
        }
    }
}
