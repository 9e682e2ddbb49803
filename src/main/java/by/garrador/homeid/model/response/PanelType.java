/*
 * Lists panel kinds for Gson, which reads and writes the @SerializedName strings main, nano and
 * gate rather than the constant names.
 */
package by.garrador.homeid.model.response;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

public enum PanelType {
    @SerializedName("main")
    MAIN,
    @SerializedName("nano")
    NANO,
    @SerializedName("gate")
    GATE;

    private static final EnumEntries<PanelType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PanelType> getEntries() {
        return $ENTRIES;
    }
}
