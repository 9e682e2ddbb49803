package by.garrador.homeid.model.response;

import com.google.android.gms.internal.measurement.h1_2;

import enums.EnumEntryList;

import jsonannotation.JsonName;

public enum IconType {
    /**
     * The serialized name "door" maps to DEFAULT; the JsonName strings, not the constant names,
     * carry the wire values.
     */
    @JsonName("door")
    DEFAULT,
    @JsonName("basement")
    BASEMENT,
    @JsonName("barrier")
    BARRIER,
    @JsonName("bike")
    BIKE,
    @JsonName("gate")
    GATE,
    @JsonName("stroller")
    STROLLER;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntryList $ENTRIES = h1_2.f(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
