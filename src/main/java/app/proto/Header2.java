package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

/**
 * The realtime protocol's Command message: the command's id (1), its MethodType (2) and the request as params (3).
 * Message with fields id (1), method (2) and params (3).
 */
public final class Header2 extends GeneratedMessageV3 {
    public static final Header2 DEFAULT_INSTANCE = new Header2();

    public static final HeaderParser2 PARSER = new HeaderParser2();

    public int id;

    public byte memoizedIsInitialized;

    public int method;

    public ByteString params;

    public Header2(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public Header2() {
        this.memoizedIsInitialized = -1;
        this.method = 0;
        this.params = ByteString.EMPTY;
    }

    @Override
    public final HeaderBuilder2 toBuilder() {
        HeaderBuilder2 builder;
        // The default instance yields an empty builder. Any other instance copies through
        // mergeFrom, which skips default values.
        if (this == DEFAULT_INSTANCE) {
            builder = new HeaderBuilder2();
        } else {
            builder = new HeaderBuilder2();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSize caches the serialized size, and -1 means it is not yet computed. Later writes to the
        // public fields do not refresh it.
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        int id = this.id;
        if (id != 0) {
            size = CodedOutputStream.computeUInt32Size(1, id);
        }
        // Field 2 is counted only when it differs from MethodType.CONNECT.getNumber(). writeTo() must apply the
        // same test, or the computed size will not match the bytes written.
        if (this.method != MethodType.CONNECT.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, this.method);
        }
        if (!this.params.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(3, this.params);
        }
        // Unknown fields count toward the cached total.
        int total = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = total;
        return total;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Header2)) {
            return super.equals(other);
        }
        Header2 header = (Header2) other;
        if (this.id != header.id) {
            return false;
        }
        if (this.method != header.method) {
            return false;
        }
        if (!this.params.equals(header.params)) {
            return false;
        }
        return this.unknownFields.equals(header.unknownFields);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields 1, 2 and 3, then unknown fields. getSerializedSize() must count exactly what this writes.
        int id = this.id;
        if (id != 0) {
            output.writeUInt32(1, id);
        }
        if (this.method != MethodType.CONNECT.getNumber()) {
            output.writeEnum(2, this.method);
        }
        if (!this.params.isEmpty()) {
            output.writeBytes(3, this.params);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int hashCode() {
        // memoizedHashCode caches the hash, and 0 means it is not computed, so a hash that comes out as 0 is
        // recomputed on every call.
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        // Mixes in the descriptor, then each field number with its value, then unknown fields.
        // This covers the same fields equals() compares.
        int hashCode = ((((((((((((((779 + ProtocolDescriptors.commandDescriptor.hashCode()) * 37) + 1) * 53) + this.id) * 37) + 2) * 53) + this.method) * 37) + 3) * 53) + this.params.hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public final boolean isInitialized() {
        // -1 means not yet checked. No field is tested, so the first call stores 1 and returns
        // true.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final HeaderBuilder2 newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final HeaderBuilder2 newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new HeaderBuilder2();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable fieldAccessors = ProtocolDescriptors.commandFieldAccessors;
        fieldAccessors.ensureFieldAccessorsInitialized(Header2.class, HeaderBuilder2.class);
        return fieldAccessors;
    }

    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }
}
