/*
 * Collects a resubscribe value and unknown fields, then produces a Flag from them. Values come
 * from another Flag through mergeFrom, or from bytes through parseAndMerge, which runs FlagParser
 * and merges the result. build() and buildPartial() both create a new Flag, which receives the
 * unknown fields through its constructor, and then copy resubscribe into it. build() also runs the
 * initialization check. A merge only ever sets resubscribe to true and never sets it back to
 * false.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

/**
 * The builder of Unsub (Flag).
 */
public final class FlagBuilder extends GeneratedMessageV3.Builder<FlagBuilder> {
    public boolean resubscribe;

    public FlagBuilder() {
        super(null);
        Flag flag = Flag.DEFAULT_INSTANCE;
    }

    @Override
    public final FlagBuilder setField(Descriptors.FieldDescriptor field, Object fieldValue) {
        // Reflective setter; returns this so calls chain with the builder's own type.
        super.setField(field, fieldValue);
        return this;
    }

    @Override
    public final FlagBuilder setUnknownFields(UnknownFieldSet unknownFields) {
        // Replaces the unknown fields outright; mergeUnknownFields merges them instead.
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable accessors = ProtocolDescriptors.unsubFieldAccessors;
        accessors.ensureFieldAccessorsInitialized(Flag.class, FlagBuilder.class);
        return accessors;
    }

    @Override
    protected final FlagBuilder setUnknownFieldsProto3(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
    }

    public final void mergeFrom(Flag flag) {
        // Merging the default instance would change nothing, so the method returns before any
        // onChanged call.
        if (flag == Flag.DEFAULT_INSTANCE) {
            return;
        }
        boolean resubscribe = flag.resubscribe;
        // Only true is copied: false cannot be told apart from unset, so a merge never resets
        // resubscribe to false.
        if (resubscribe) {
            this.resubscribe = resubscribe;
            onChanged();
        }
        // Unknown fields are merged rather than replaced, so fields from several sources
        // accumulate.
        mergeUnknownFields(flag.getUnknownFields());
        onChanged();
    }

    public final void parseAndMerge(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            Flag flag = null;
            try {
                try {
                    // Lets the compiler accept the catch of InvalidProtocolBufferException below.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    flag = (Flag) Flag.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // A parse that fails partway still yields the partly read message, and the
                    // finally block merges it before the error propagates. unwrapIOException hands
                    // back the underlying IOException when the failure came from the stream.
                    flag = (Flag) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } finally {
                if (flag != null) {
                    mergeFrom(flag);
                }
            }
        } catch (Throwable th) {
            // Lets checked exceptions such as IOException through unchanged, even though the
            // method declares none.
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final Flag build() {
        // The Flag constructor takes the builder's unknown fields; resubscribe is copied
        // separately afterwards.
        Flag flag = new Flag(this);
        // -1 leaves the initialization check uncomputed; isInitialized() fills it in on first call.
        flag.memoizedIsInitialized = (byte) -1;
        flag.resubscribe = this.resubscribe;
        onBuilt();
        // build() reject a message that fails isInitialized(); buildPartial() return it unchecked.
        if (flag.isInitialized()) {
            return flag;
        }
        throw newUninitializedMessageException(flag);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Flag.DEFAULT_INSTANCE;
    }

    @Override
    public final FlagBuilder clone() {
        return (FlagBuilder) super.clone();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ProtocolDescriptors.unsubDescriptor;
    }

    @Override
    public final Flag buildPartial() {
        Flag flag = new Flag(this);
        flag.memoizedIsInitialized = (byte) -1;
        flag.resubscribe = this.resubscribe;
        onBuilt();
        return flag;
    }

    @Override
    public final FlagBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object fieldValue) {
        super.addRepeatedField(field, fieldValue);
        return this;
    }

    @Override
    public final FlagBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final FlagBuilder mergeFrom(Message other) {
        // A Flag takes the direct merge; any other message goes through the superclass's
        // descriptor-based merge.
        if (other instanceof Flag) {
            mergeFrom((Flag) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final FlagBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T makes the compiler treat the throw as unchecked. The return type exists
        // only so callers can write throw sneakyRethrow(...).
        throw (T) thrown;
    }
}
