package by.garrador.homeid.model.response;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

/**
 * The serialized values are the @SerializedName strings; the constant names can differ from them.
 */
public enum PanelRole {
    @SerializedName("master")
    MASTER,
    @SerializedName("slave")
    SLAVE;

    private static final EnumEntries<PanelRole> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PanelRole> getEntries() {
        return $ENTRIES;
    }
}
