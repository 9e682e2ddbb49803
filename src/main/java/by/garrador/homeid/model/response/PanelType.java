package by.garrador.homeid.model.response;

import com.google.android.gms.internal.measurement.h1_2;

import enums.EnumEntryList;

import jsonannotation.JsonName;

public enum PanelType {
    @JsonName("main")
    MAIN,
    @JsonName("nano")
    NANO,
    /**
     * "gate" also appears in IconType; the same string maps to a different constant depending on
     * which enum is the target.
     */
    @JsonName("gate")
    GATE;

    private static final EnumEntryList $ENTRIES = h1_2.f(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
