/*
 * Holds a single boolean, resubscribe, as a protobuf message with field number 1, together with
 * any unknown fields kept from parsing. FlagParser decodes bytes into a new instance, and
 * FlagBuilder assembles one; each attaches the unknown fields once the field is set.
 * Serialization, sizing and hashing all skip resubscribe when it is false, so a false message
 * encodes as just its unknown fields. Size and hash are cached in base-class fields on first use,
 * so resubscribe should not change once either has been asked for.
 */
package app.proto;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Internal;
import com.google.protobuf.UnknownFieldSet;

/**
 * The realtime protocol's Unsub message: whether the client should resubscribe (1).
 */
public final class Flag extends GeneratedMessageV3 {
    /**
     * Shared empty message with resubscribe false; toBuilder and FlagBuilder.mergeFrom recognise
     * it by reference.
     */
    public static final Flag DEFAULT_INSTANCE;
    public static final FlagParser PARSER;
    public boolean resubscribe;
    /**
     * isInitialized() returns true for 1 and false for 0; -1 means not yet checked.
     */
    public byte memoizedIsInitialized;

    static {
        Flag flag = new Flag();
        DEFAULT_INSTANCE = flag;
        PARSER = new FlagParser();
    }

    public Flag() {
        this.memoizedIsInitialized = (byte) -1;
    }

    @Override
    public final int getSerializedSize() {
        // Size is cached in memoizedSize, with -1 meaning not computed; changing resubscribe after the first call
        // leaves the cached size stale.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        boolean resubscribe = this.resubscribe;
        int fieldSize = 0;
        // false adds nothing, matching writeTo(), which writes no field for false.
        if (resubscribe) {
            // A set field costs a one-byte tag plus a one-byte value, so true with no unknown
            // fields gives a size of 2.
            fieldSize = CodedOutputStream.computeBoolSize(1, true) + 0;
        }
        int total = this.unknownFields.getSerializedSize() + fieldSize;
        this.memoizedSize = total;
        return total;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final FlagBuilder toBuilder() {
        FlagBuilder flagBuilder;
        // The default instance has nothing to copy, so a fresh builder is enough; any other
        // message is merged in, which copies resubscribe only when it is true.
        if (this == DEFAULT_INSTANCE) {
            flagBuilder = new FlagBuilder();
        } else {
            flagBuilder = new FlagBuilder();
            flagBuilder.mergeFrom(this);
        }
        return flagBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Flag)) {
            return super.equals(obj);
        }
        Flag flag = (Flag) obj;
        return this.resubscribe == flag.resubscribe && this.unknownFields.equals(flag.unknownFields);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        boolean resubscribe = this.resubscribe;
        if (resubscribe) {
            output.writeBool(1, resubscribe);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int hashCode() {
        int memoized = this.memoizedHashCode;
        // 0 doubles as "not computed", so a hash that works out to 0 is recomputed on every call;
        // like the size, it goes stale if resubscribe changes later.
        if (memoized != 0) {
            return memoized;
        }
        // Folds the descriptor's hash, field number 1, the field's boolean hash and then the
        // unknown fields, multiplying by the constants in that order. Messages that equals()
        // treats as equal therefore hash alike.
        int hash = this.unknownFields.hashCode() + ((Internal.hashBoolean(this.resubscribe) + ((((ProtocolDescriptors.unsubDescriptor.hashCode() + 779) * 37) + 1) * 53)) * 29);
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // No field is tested, so the first call on a fresh message records 1 and returns true.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final FlagBuilder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final FlagBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new FlagBuilder();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable accessors = ProtocolDescriptors.unsubFieldAccessors;
        // Binds the shared table to Flag and FlagBuilder on first use; later calls find it already
        // bound.
        accessors.ensureFieldAccessorsInitialized(Flag.class, FlagBuilder.class);
        return accessors;
    }

    public Flag(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Called by FlagParser when parsing stops, whether it succeeds or fails, so the message
     * carries every unknown field read up to that point.
     */
    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }
}
