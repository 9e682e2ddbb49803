package app.proto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.UnknownFieldSet;

public final class SettingsBuilder extends GeneratedMessageV3.Builder<SettingsBuilder> {
    /**
     * Bit 0 set means items is an ArrayList owned by this builder and may be changed in place.
     * Clear means the list may be shared and must be copied before any change.
     */
    public int bits;
    public boolean enabled;
    public int limit;
    public Serializable label;
    public List items;
    public boolean verbose;
    public int priority;
    public int retries;
    public boolean active;
    public long timestamp;

    public SettingsBuilder() {
        super(null);
        this.label = "";
        // items starts as the shared empty list with bit 0 clear, so the first non-empty merge
        // adopts the incoming list.
        this.items = Collections.emptyList();
        // Loads the message class.
        final Settings defaultInstance = Settings.DEFAULT_INSTANCE;
    }

    @Override
    protected final SettingsBuilder setUnknownFieldsProto3(final UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
    }

    @Override
    public final SettingsBuilder setField(final Descriptors.FieldDescriptor field, final Object o) {
        super.setField(field, o);
        return this;
    }

    @Override
    public final SettingsBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
    }

    @Override
    public final Settings build() {
        final Settings buildPartial = this.buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException(buildPartial);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Settings.DEFAULT_INSTANCE;
    }

    @Override
    public final SettingsBuilder clone() {
        return (SettingsBuilder) super.clone();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        final FieldAccessorTable subscribeResultFieldAccessors = ProtocolDescriptors.subscribeResultFieldAccessors;
        subscribeResultFieldAccessors.ensureFieldAccessorsInitialized(Settings.class, SettingsBuilder.class);
        return subscribeResultFieldAccessors;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ProtocolDescriptors.subscribeResultDescriptor;
    }

    @Override
    public final SettingsBuilder mergeFrom(final Message other) {
        if (other instanceof Settings) {
            this.mergeSettings((Settings)other);
        }
        else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final SettingsBuilder addRepeatedField(final Descriptors.FieldDescriptor field, final Object o) {
        super.addRepeatedField(field, o);
        return this;
    }

    @Override
    public final Settings buildPartial() {
        final Settings settings = new Settings(this);
        settings.memoizedIsInitialized = -1;
        settings.enabled = this.enabled;
        settings.limit = this.limit;
        settings.verbose = this.verbose;
        settings.priority = this.priority;
        settings.retries = this.retries;
        settings.label = this.label;
        // Seal the owned list and give up ownership, since the built message now holds it. The
        // next merge that adds items copies it again.
        if ((this.bits & 0x1) != 0x0) {
            this.items = Collections.unmodifiableList((List<?>)this.items);
            this.bits &= 0xFFFFFFFE;
        }
        settings.items = this.items;
        settings.active = this.active;
        settings.timestamp = this.timestamp;
        onBuilt();
        return settings;
    }

    @Override
    public final SettingsBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final SettingsBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    public final void mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
        try {
            Settings settings = null;
            Settings parsed;
            try {
                try {
                    // Lets the checked parse exception be caught below.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (Settings)Settings.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    // Fields parsed before the failure are kept: the partial message is merged
                    // before the exception propagates.
                    settings = (Settings)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            }
            catch (Throwable e) {
                if (settings != null) {
                    this.mergeSettings(settings);
                }
                throw e;
            }
            this.mergeSettings(parsed);
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final void mergeSettings(final Settings settings) {
        // Merging the default instance would change nothing, so it is skipped.
        if (settings == Settings.DEFAULT_INSTANCE) {
            return;
        }
        // Only non-default values overwrite, so a merge never resets a field to false, 0 or empty.
        // Merging limit 0 into limit 5 keeps 5.
        if (settings.enabled) {
            this.enabled = settings.enabled;
            onChanged();
        }
        if (settings.limit != 0) {
            this.limit = settings.limit;
            onChanged();
        }
        if (settings.verbose) {
            this.verbose = settings.verbose;
            onChanged();
        }
        if (settings.priority != 0) {
            this.priority = settings.priority;
            onChanged();
        }
        if (settings.retries != 0) {
            this.retries = settings.retries;
            onChanged();
        }
        if (!settings.getLabel().isEmpty()) {
            this.label = settings.label;
            onChanged();
        }
        if (!settings.items.isEmpty()) {
            // An empty builder list takes the incoming list without copying. Bit 0 stays clear, so
            // a later append copies it first.
            if (this.items.isEmpty()) {
                this.items = settings.items;
                this.bits &= 0xFFFFFFFE;
            }
            else {
                // A shared list is copied once before the first append, and later appends reuse
                // the copy. Two items plus three appended gives five.
                if ((this.bits & 0x1) == 0x0) {
                    this.items = new ArrayList(this.items);
                    this.bits |= 0x1;
                }
                this.items.addAll(settings.items);
            }
            onChanged();
        }
        if (settings.active) {
            this.active = settings.active;
            onChanged();
        }
        if (settings.timestamp != 0L) {
            this.timestamp = settings.timestamp;
            onChanged();
        }
        mergeUnknownFields(settings.getUnknownFields());
        onChanged();
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
