package by.garrador.homeid.model.response;

import com.google.android.gms.internal.measurement.h1_2;

import enums.EnumEntryList;

import jsonannotation.JsonName;

/**
 * The serialized values are the JsonName strings; the constant names can differ from them.
 */
public enum PanelRole {
    @JsonName("master")
    MASTER,
    @JsonName("slave")
    SLAVE;

    private static final EnumEntryList $ENTRIES = h1_2.f(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
