// Stand-in for the Bluetooth proximity SDK's scan controller (the SDK and the radio can't be had here):
// it scans with the platform's BluetoothLeScanner for the stored panels' BLE settings (service UUID,
// advertising name) and hands each batch of results, as PanelItems (panel id, RSSI as level), to the
// door-opening handler (FragmentResultHandler kind 1). Its listener (OtpResultHandler kind 3) is told
// whether Bluetooth is on, and starts and syncs it on true.
package app.controller;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.auth.ui.FragmentResultHandler;
import app.auth.ui.OtpResultHandler;
import app.common.BleAuthController;
import app.panel.ComponentHolder;
import app.panel.PanelItem;
import app.settings.SyncSettings;
import by.garrador.homeid.model.response.Ble;
import by.garrador.homeid.model.response.Panel;
import config.BleConfiguration;
import storage.AppState;

public final class SyncController {
    /** The least time between two openings of one panel. */
    static final long MIN_INTERVAL_MILLIS = 30_000;

    public boolean running;
    public final OtpResultHandler listener;
    private final Context context;
    private final ComponentHolder holder;
    private final FragmentResultHandler handler;
    /** The scanned panels: id and the filter its advertising matches. */
    private final Map<Long, ScanFilter> panels = new LinkedHashMap<>();
    private BluetoothLeScanner scanner;

    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onBatchScanResults(Collections.singletonList(result));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            List<PanelItem> items = new ArrayList<>();
            for (ScanResult result : results) {
                for (Map.Entry<Long, ScanFilter> panel : panels.entrySet()) {
                    if (panel.getValue().matches(result)) {
                        items.add(new PanelItem(panel.getKey(), result.getRssi()));
                    }
                }
            }
            handler.invoke(items.toArray(new PanelItem[0]));
        }
    };

    public SyncController(Context context, ComponentHolder holder) {
        this.context = context;
        this.holder = holder;
        this.listener = new OtpResultHandler(holder, context);
        this.handler = new FragmentResultHandler(holder, 1, context);
    }

    private BluetoothAdapter adapter() {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** Takes the settings: the saved slider value as the cutoff, else the main panel's own, else -85 dBm. */
    public void start() {
        running = true;
        int cutoff = -85;
        Panel main = AppState.getMainPanel();
        if (main != null && main.getBle() != null) {
            cutoff = main.getBle().getRssiValue();
        }
        String configuration = AppState.prefs.getString("configuration", "");
        if (configuration != null && !configuration.isEmpty()) {
            try {
                // stored as a positive number
                cutoff = -new Gson().fromJson(configuration, BleConfiguration.class).getRssi();
            } catch (JsonSyntaxException ignored) {
            }
        }
        ((BleAuthController) holder.bleAuthController).config = new SyncSettings(cutoff, MIN_INTERVAL_MILLIS);
    }

    /** Scans for the stored panels that have BLE settings. */
    public void sync() {
        panels.clear();
        String json = AppState.prefs.getString("LINK_INFO", null);
        for (Panel panel : json == null ? new Panel[0] : new Gson().fromJson(json, Panel[].class)) {
            Ble ble = panel.getBle();
            if (ble != null) {
                panels.put(panel.getPanelId(), new ScanFilter.Builder()
                        .setServiceUuid(ParcelUuid.fromString(ble.getServiceUuid()))
                        .setDeviceName(ble.getAdvertisingName())
                        .build());
            }
        }
        scanner = adapter().getBluetoothLeScanner();
        if (scanner != null && !panels.isEmpty()) {
            scanner.startScan(new ArrayList<>(panels.values()), new ScanSettings.Builder().build(), callback);
        }
    }

    public void stop() {
        running = false;
        if (scanner != null) {
            try {
                scanner.stopScan(callback);
            } catch (IllegalStateException off) {
                // Bluetooth is off: the platform has ended the scan itself.
            }
            scanner = null;
        }
    }

    /** Tells the listener whether Bluetooth is on. */
    public void checkState() {
        listener.invoke(adapter().isEnabled());
    }

    /** A scan round: the scan starts again with the stored panels and settings. */
    public void onTimer() {
        stop();
        start();
        sync();
    }
}
