/*
 * Collects token, data and subs values for an Options message and produces the message through
 * build() or buildPartial(). Values arrive by mergeOptions() from another Options, by
 * mergeFromStream(), which parses wire bytes with Options.PARSER and then merges them, or by the
 * reflective setters inherited from GeneratedMessageV3.Builder. token and data are immutable
 * values and are handed to the built message directly. The subs map is shared with each built
 * message and made immutable at build time, so getMutableSubs() copies it before the next edit.
 * Each change is followed by onChanged() so the base class's change tracking stays current.
 */
package app.proto;

import com.google.protobuf.ByteString;

import java.io.Serializable;
import java.util.Objects;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.Descriptors;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * The builder of ConnectRequest (Options).
 * Builder for Options. token (1), data (2) and subs (3) start empty, and merges only overwrite them
 * with non-empty values.
 */
public final class OptionsBuilder extends GeneratedMessageV3.Builder<OptionsBuilder> {
    /**
     * Field 2. It starts as ByteString.EMPTY, and mergeOptions() rejects null, so it is never
     * null.
     */
    public ByteString data;
    /**
     * Null until the first getMutableSubs() call. Read paths substitute an empty map.
     */
    public MapField subs;
    public Serializable token;

    public OptionsBuilder() {
        // A null parent means there is no enclosing builder to notify of changes.
        super(null);
        // token may later receive the byte form taken from a merged message, hence Serializable.
        this.token = "";
        this.data = ByteString.EMPTY;
        // Loads the message class.
        final Options defaultInstance = Options.DEFAULT_INSTANCE;
    }

    /**
     * buildPartial() makes immutable any map it hands to a built message. When it is not mutable, the entries are copied
     * into a new map first, so edits made here never reach that message.
     */
    public final MapField getMutableSubs() {
        // Any call counts as a change, since the returned map is meant for editing.
        onChanged();
        if (this.subs == null) {
            // The first use creates a fresh mutable map from the entry prototype.
            this.subs = MapField.newMapField(MapDefaults.DEFAULT_ENTRY);
        }
        if (!this.subs.isMutable()) {
            final MapField map = this.subs;
            final MapField d = map.copy();
            this.subs = d;
        }
        return this.subs;
    }

    @Override
    protected final OptionsBuilder setUnknownFieldsProto3(final UnknownFieldSet unknownFields) {
        // Replaces the unknown fields whole, the same way setUnknownFields() does.
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
    }

    @Override
    public final OptionsBuilder setField(final Descriptors.FieldDescriptor field, final Object value) {
        // Delegates to the base class and returns this with the concrete type for chaining.
        super.setField(field, value);
        return this;
    }

    @Override
    public final OptionsBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
    }

    @Override
    public final Options build() {
        // buildPartial() resets memoizedIsInitialized to -1 and Options has no required fields, so
        // this check passes and the exception is not reached.
        final Options buildPartial = this.buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException(buildPartial);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Options.DEFAULT_INSTANCE;
    }

    @Override
    public final OptionsBuilder clone() {
        // Narrows the base-class copy to this type.
        return (OptionsBuilder) super.clone();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        final FieldAccessorTable connectRequestFieldAccessors = ProtocolDescriptors.connectRequestFieldAccessors;
        connectRequestFieldAccessors.ensureFieldAccessorsInitialized(Options.class, OptionsBuilder.class);
        return connectRequestFieldAccessors;
    }

    @Override
    protected final MapField internalGetMapField(final int number) {
        if (number == 3) {
            MapField mapField;
            // With no map yet, the read returns an empty one without allocating builder state.
            if ((mapField = this.subs) == null) {
                final MapEntry defaultEntry = MapDefaults.DEFAULT_ENTRY;
                mapField = MapField.emptyMapField(defaultEntry);
            }
            return mapField;
        }
        throw new RuntimeException("Invalid map field number: " + number);
    }

    @Override
    protected final MapField internalGetMutableMapField(final int number) {
        if (number == 3) {
            // Mutable access goes through getMutableSubs(), so the copy-before-edit rule applies.
            return this.getMutableSubs();
        }
        throw new RuntimeException("Invalid map field number: " + number);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ProtocolDescriptors.connectRequestDescriptor;
    }

    @Override
    public final OptionsBuilder mergeFrom(final Message other) {
        if (other instanceof Options) {
            // Options values are merged field by field. Other message types use the base class's
            // reflective merge.
            this.mergeOptions((Options)other);
        }
        else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final OptionsBuilder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
        super.addRepeatedField(field, value);
        return this;
    }

    @Override
    public final Options buildPartial() {
        // The builder constructor leaves every field unset, so each one is copied in below.
        final Options options = new Options(this);
        options.memoizedIsInitialized = -1;
        // The token is shared in whichever form it is stored, String or ByteString.
        options.token = this.token;
        options.data = this.data;
        MapField mapField;
        if ((mapField = this.subs) == null) {
            final MapEntry defaultEntry = MapDefaults.DEFAULT_ENTRY;
            mapField = MapField.emptyMapField(defaultEntry);
        }
        options.subs = mapField;
        // The map is now shared with the returned message. Clearing a makes getMutableSubs copy it
        // before the next edit.
        mapField.makeImmutable();
        // Tells the base class that a message has been built from this state.
        onBuilt();
        return options;
    }

    @Override
    public final OptionsBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final OptionsBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    /**
     * Parses a complete Options from input and merges it into this builder. If parsing fails,
     * whatever was read before the error is merged first and the exception then propagates, so the
     * builder keeps the partial fields.
     */
    public final void mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
        try {
            Options options = null;
            Options parsed;
            try {
                try {
                    // Lets the checked parse exception be caught below.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (Options)Options.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    options = (Options)e.getUnfinishedMessage();
                    // Gives back the underlying IOException when the failure came from the stream.
                    // Otherwise it returns the parse exception itself.
                    throw e.unwrapIOException();
                }
            }
            catch (Throwable e) {
                // Null when the failure carried no unfinished message, in which case nothing is
                // merged.
                if (options != null) {
                    this.mergeOptions(options);
                }
                throw e;
            }
            this.mergeOptions(parsed);
        }
        catch (Throwable undeclared) {
            // Lets a checked IOException leave a method that declares no exceptions.
            throw rethrow(undeclared);
        }
    }

    public final void mergeOptions(final Options options) {
        // The default instance has nothing to add.
        if (options == Options.DEFAULT_INSTANCE) {
            return;
        }
        // An empty token or data counts as unset and never overwrites. Merging token "" into "x"
        // leaves "x".
        if (!options.getToken().isEmpty()) {
            // Copies the stored form without converting it.
            this.token = options.token;
            onChanged();
        }
        // Data is copied whenever it is not the shared ByteString.EMPTY instance.
        if (options.data != ByteString.EMPTY) {
            final ByteString data = options.data;
            Objects.requireNonNull(data);
            this.data = data;
            onChanged();
        }
        // Keys from options are added to this map, and an incoming value replaces the value of an
        // equal key already here.
        this.getMutableSubs().mergeFrom(options.getSubs());
        // Unknown fields of options are merged into those already held.
        mergeUnknownFields(options.getUnknownFields());
        onChanged();
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type parameter is erased, so the cast does nothing and the throwable leaves as it
        // is, checked or not.
        throw (T) thrown;
    }
}
