package config

import com.google.gson.annotations.SerializedName

/** The stored BLE settings (pref "configuration"): the RSSI threshold as a positive number. */
data class BleConfiguration(@SerializedName("rssi") val rssi: Int)
