package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

/**
 * Message with nine fields. false, 0 and empty count as unset: they are skipped when sizing and
 * writing, and merges ignore them.
 */
public final class Settings extends GeneratedMessageV3 {
    public static final Settings DEFAULT_INSTANCE;
    public static final SettingsParser PARSER;
    public boolean active;
    public boolean enabled;
    public int limit;
    public byte memoizedIsInitialized;
    public volatile Serializable label;
    public List items;
    public boolean verbose;
    public int priority;
    public int retries;
    public long timestamp;
    
    static {
        DEFAULT_INSTANCE = new Settings();
        PARSER = new SettingsParser();
    }
    
    public Settings() {
        this.memoizedIsInitialized = -1;
        this.label = "";
        // items starts as the shared empty list. The parser replaces it only when field 7 appears.
        this.items = Collections.emptyList();
    }

    /**
     * Leaves fields unset. SettingsBuilder.buildPartial() copies every field in.
     */
    public Settings(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    @Override
    public final SettingsBuilder toBuilder() {
        SettingsBuilder settingsBuilder;
        if (this == Settings.DEFAULT_INSTANCE) {
            settingsBuilder = new SettingsBuilder();
        }
        else {
            (settingsBuilder = new SettingsBuilder()).mergeSettings(this);
        }
        return settingsBuilder;
    }

    @Override
    public final int getSerializedSize() {
        final int k;
        if ((k = this.memoizedSize) != -1) {
            return k;
        }
        // These checks must skip the same default values as writeTo(), so the cached size matches the
        // bytes written. For example, limit 0 adds nothing in either place.
        int size = 0;
        if (this.enabled) {
            size += CodedOutputStream.computeBoolSize(1, true);
        }
        if (this.limit != 0) {
            size += CodedOutputStream.computeUInt32Size(2, this.limit);
        }
        if (this.verbose) {
            size += CodedOutputStream.computeBoolSize(3, true);
        }
        if (this.priority != 0) {
            size += CodedOutputStream.computeUInt32Size(4, this.priority);
        }
        if (this.retries != 0) {
            size += CodedOutputStream.computeUInt32Size(5, this.retries);
        }
        final Serializable label = this.label;
        ByteString labelBytes;
        if (label instanceof String) {
            labelBytes = ByteString.copyFromUtf8((String)label);
            this.label = labelBytes;
        }
        else {
            labelBytes = (ByteString)label;
        }
        if (!labelBytes.isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, this.label);
        }
        // Each element is sized with its own field-7 tag, so three items add three tags.
        for (int i = 0; i < this.items.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(7, (MessageLite)this.items.get(i));
        }
        if (this.active) {
            size += CodedOutputStream.computeBoolSize(8, true);
        }
        if (this.timestamp != 0L) {
            size += CodedOutputStream.computeTagSize(9) + CodedOutputStream.computeUInt64SizeNoTag(this.timestamp);
        }
        return this.memoizedSize = this.unknownFields.getSerializedSize() + size;
    }

    public final String getLabel() {
        final Serializable label = this.label;
        if (label instanceof String) {
            return (String)label;
        }
        // Decoded once and stored back. The volatile field publishes either form to other threads.
        final String decoded = ((ByteString)label).toStringUtf8();
        this.label = decoded;
        return decoded;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Settings.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Settings)) {
            return super.equals(o);
        }
        final Settings settings = (Settings)o;
        // The label is compared in decoded String form, so a String label and its byte form
        // compare equal.
        return this.enabled == settings.enabled && this.limit == settings.limit && this.verbose == settings.verbose && this.priority == settings.priority && this.retries == settings.retries && this.getLabel().equals(settings.getLabel()) && this.items.equals(settings.items) && this.active == settings.active && this.timestamp == settings.timestamp && this.unknownFields.equals(settings.unknownFields);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final void writeTo(final CodedOutputStream p) throws IOException {
        final boolean enabled = this.enabled;
        if (enabled) {
            p.writeBool(1, enabled);
        }
        final int limit = this.limit;
        if (limit != 0) {
            p.writeUInt32(2, limit);
        }
        final boolean verbose = this.verbose;
        if (verbose) {
            p.writeBool(3, verbose);
        }
        final int priority = this.priority;
        if (priority != 0) {
            p.writeUInt32(4, priority);
        }
        final int retries = this.retries;
        if (retries != 0) {
            p.writeUInt32(5, retries);
        }
        final Serializable label = this.label;
        ByteString labelBytes;
        if (label instanceof String) {
            labelBytes = ByteString.copyFromUtf8((String)label);
            this.label = labelBytes;
        }
        else {
            labelBytes = (ByteString)label;
        }
        if (!labelBytes.isEmpty()) {
            GeneratedMessageV3.writeString(p, 6, this.label);
        }
        // Items are written in list order, each as a separate field-7 entry.
        for (int i = 0; i < this.items.size(); ++i) {
            p.writeMessage(7, (MessageLite)this.items.get(i));
        }
        final boolean active = this.active;
        if (active) {
            p.writeBool(8, active);
        }
        final long timestamp = this.timestamp;
        if (timestamp != 0L) {
            p.writeUInt64(9, timestamp);
        }
        // Unknown fields go last, after the known fields in number order.
        this.unknownFields.writeTo(p);
    }

    @Override
    public final int hashCode() {
        final int memoizedHash = this.memoizedHashCode;
        // 0 means not yet computed, so a hash of 0 is recomputed on every call.
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        final int n = ((((((((((((ProtocolDescriptors.subscribeResultDescriptor.hashCode() + 779) * 37 + 1) * 53 + Internal.hashBoolean(this.enabled)) * 37 + 2) * 53 + this.limit) * 37 + 3) * 53 + Internal.hashBoolean(this.verbose)) * 37 + 4) * 53 + this.priority) * 37 + 5) * 53 + this.retries) * 37 + 6) * 53 + this.getLabel().hashCode();
        int n2;
        // An empty items list adds nothing to the hash.
        if (this.items.size() > 0) {
            n2 = ((n) * 37 + 7) * 53 + this.items.hashCode();
        }
        else {
            n2 = n;
        }
        final int activeHash = Internal.hashBoolean(this.active);
        final int timestampHash = Internal.hashLong(this.timestamp);
        return this.memoizedHashCode = (((activeHash + ((n2) * 37 + 8) * 53) * 37 + 9) * 53 + timestampHash) * 29 + this.unknownFields.hashCode();
    }

    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // -1 means not checked. The first call records 1, and nothing here ever records 0.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final SettingsBuilder newBuilderForType() {
        return Settings.DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final SettingsBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new SettingsBuilder();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        final FieldAccessorTable subscribeResultFieldAccessors = ProtocolDescriptors.subscribeResultFieldAccessors;
        subscribeResultFieldAccessors.ensureFieldAccessorsInitialized(Settings.class, SettingsBuilder.class);
        return subscribeResultFieldAccessors;
    }

    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }
}
