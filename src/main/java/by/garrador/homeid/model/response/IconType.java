package by.garrador.homeid.model.response;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

public enum IconType {
    /**
     * The serialized name "door" maps to DEFAULT; the @SerializedName strings, not the constant
     * names, carry the wire values.
     */
    @SerializedName("door")
    DEFAULT,
    @SerializedName("basement")
    BASEMENT,
    @SerializedName("barrier")
    BARRIER,
    @SerializedName("bike")
    BIKE,
    @SerializedName("gate")
    GATE,
    @SerializedName("stroller")
    STROLLER;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries<IconType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<IconType> getEntries() {
        return $ENTRIES;
    }
}
