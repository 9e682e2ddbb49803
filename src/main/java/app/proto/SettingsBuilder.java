/*
 * Accumulates the nine fields of a Settings message and produces the message through build() or
 * buildPartial(). Values are merged in from another Settings by mergeSettings(), from wire bytes
 * by mergeFromStream(), which parses with Settings.PARSER and then merges, or through the
 * inherited reflective setters. Scalar and string values are handed to the built message directly.
 * The publications list may be shared with built or merged messages, and bit 0 of bits records
 * whether this builder owns it. Each change is followed by onChanged() so the base class's change
 * tracking stays current.
 */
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

/**
 * The builder of SubscribeResult (Settings).
 */
public final class SettingsBuilder extends GeneratedMessageV3.Builder<SettingsBuilder> {
    /**
     * Bit 0 set means publications is an ArrayList owned by this builder and may be changed in place.
     * Clear means the list may be shared and must be copied before any change.
     */
    public int bits;
    public boolean expires;
    public int ttl;
    /**
     * Holds a String or a ByteString, in whichever form a merged message stored it.
     */
    public Serializable epoch;
    /**
     * May be shared with other messages. Bit 0 of bits says whether it may be changed in place.
     */
    public List publications;
    public boolean recoverable;
    public int seq;
    public int gen;
    public boolean recovered;
    public long offset;

    public SettingsBuilder() {
        // A null parent means there is no enclosing builder to notify of changes.
        super(null);
        this.epoch = "";
        // publications starts as the shared empty list with bit 0 clear, so the first non-empty merge
        // adopts the incoming list.
        this.publications = Collections.emptyList();
        // Loads the message class.
        final Settings defaultInstance = Settings.DEFAULT_INSTANCE;
    }

    @Override
    protected final SettingsBuilder setUnknownFieldsProto3(final UnknownFieldSet unknownFields) {
        // Replaces the unknown fields whole, the same way setUnknownFields() does.
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
    }

    @Override
    public final SettingsBuilder setField(final Descriptors.FieldDescriptor field, final Object value) {
        // Delegates to the base class and returns this with the concrete type for chaining.
        super.setField(field, value);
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
        // buildPartial() resets memoizedIsInitialized to -1 and Settings has no required fields,
        // so this check passes and the exception is not reached.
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
        // Narrows the base-class copy to this type.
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
            // Settings values are merged field by field. Other message types use the base class's
            // reflective merge.
            this.mergeSettings((Settings)other);
        }
        else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final SettingsBuilder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
        super.addRepeatedField(field, value);
        return this;
    }

    @Override
    public final Settings buildPartial() {
        // The builder constructor leaves every field unset, so each one is copied in below.
        final Settings settings = new Settings(this);
        settings.memoizedIsInitialized = -1;
        settings.expires = this.expires;
        settings.ttl = this.ttl;
        settings.recoverable = this.recoverable;
        settings.seq = this.seq;
        settings.gen = this.gen;
        // The epoch is shared in whichever form it is stored.
        settings.epoch = this.epoch;
        // Seal the owned list and give up ownership, since the built message now holds it. The
        // next merge that adds publications copies it again.
        if ((this.bits & 0x1) != 0x0) {
            this.publications = Collections.unmodifiableList((List<?>)this.publications);
            this.bits &= 0xFFFFFFFE;
        }
        // If bit 0 was already clear, the list is the shared empty list or one adopted from a
        // merged message, and it is handed over unchanged.
        settings.publications = this.publications;
        settings.recovered = this.recovered;
        settings.offset = this.offset;
        // Tells the base class that a message has been built from this state.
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

    /**
     * Parses a complete Settings from input and merges it into this builder. If parsing fails, the
     * fields read before the error are merged first and the exception then propagates.
     */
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
                    settings = (Settings)e.getUnfinishedMessage();
                    // Gives back the underlying IOException when the failure came from the stream.
                    // Otherwise it returns the parse exception itself.
                    throw e.unwrapIOException();
                }
            }
            catch (Throwable e) {
                // Null when the failure carried no unfinished message, in which case nothing is
                // merged.
                if (settings != null) {
                    this.mergeSettings(settings);
                }
                throw e;
            }
            this.mergeSettings(parsed);
        }
        catch (Throwable undeclared) {
            // Lets a checked IOException leave a method that declares no exceptions.
            throw rethrow(undeclared);
        }
    }

    public final void mergeSettings(final Settings settings) {
        if (settings == Settings.DEFAULT_INSTANCE) {
            // The default instance has nothing to add.
            return;
        }
        // Only non-default values overwrite, so a merge never resets a field to false, 0 or empty.
        // Merging ttl 0 into ttl 5 keeps 5.
        if (settings.expires) {
            this.expires = settings.expires;
            onChanged();
        }
        if (settings.ttl != 0) {
            this.ttl = settings.ttl;
            onChanged();
        }
        if (settings.recoverable) {
            this.recoverable = settings.recoverable;
            onChanged();
        }
        if (settings.seq != 0) {
            this.seq = settings.seq;
            onChanged();
        }
        if (settings.gen != 0) {
            this.gen = settings.gen;
            onChanged();
        }
        if (!settings.getEpoch().isEmpty()) {
            // Copies the stored form without converting it.
            this.epoch = settings.epoch;
            onChanged();
        }
        if (!settings.publications.isEmpty()) {
            if (this.publications.isEmpty()) {
                // The incoming list is adopted without copying. Clearing bit 0 makes a later
                // append copy it first, so the other message's list is never changed.
                this.publications = settings.publications;
                this.bits &= 0xFFFFFFFE;
            }
            else {
                // A shared list is copied once before the first append, and later appends reuse
                // the copy. Two publications plus three appended gives five.
                if ((this.bits & 0x1) == 0x0) {
                    this.publications = new ArrayList(this.publications);
                    this.bits |= 0x1;
                }
                // Incoming publications are appended after the existing ones, so nothing is
                // replaced.
                this.publications.addAll(settings.publications);
            }
            onChanged();
        }
        if (settings.recovered) {
            this.recovered = settings.recovered;
            onChanged();
        }
        if (settings.offset != 0L) {
            this.offset = settings.offset;
            onChanged();
        }
        // Unknown fields of settings are merged into those already held.
        mergeUnknownFields(settings.getUnknownFields());
        onChanged();
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type parameter is erased, so the throwable leaves unchanged, checked or not.
        throw (T) thrown;
    }
}
