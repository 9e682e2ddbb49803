/*
 * Holds the two fields of the Error message and converts it to and from protobuf wire bytes.
 * PARSER reads tags into a fresh instance, getSerializedSize and writeTo emit only non-default
 * fields and then any unknown fields, and equals and hashCode compare decoded values. Size and
 * hash are cached in the superclass's memo fields, and ErrorBuilder copies in and out through the
 * public fields.
 */
package app.proto;

import java.io.IOException;
import java.io.Serializable;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

/**
 * The realtime protocol's Error message.
 * The error of a Record (its field 2): a code (field 1) and a message (field 2).
 */
public final class Error extends GeneratedMessageV3 {
    public static final Error DEFAULT_INSTANCE = new Error();
    /**
     * Each tag is field number times 8 plus wire type: 8 is field 1 as a varint, 18 is field 2
     * length-delimited; readTag returns 0 at end of input.
     */
    public static final Parser<Error> PARSER = new AbstractParser<Error>() {
        @Override
        public Error parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Error error = new Error();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        error.code = input.readUInt32();
                    } else if (tag == 18) {
                        error.message = input.readStringRequireUtf8();
                    } else if (!unknownFields.mergeFieldFrom(tag, input)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message rides on the exception so ErrorBuilder can still merge
                // what was read.
                throw e.setUnfinishedMessage(error);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(error);
            } finally {
                error.unknownFields = unknownFields.build();
            }
            return error;
        }
    };
    public int code;
    /**
     * Holds either a String or a UTF-8 ByteString; volatile so the String that getMessage stores
     * back is seen by other threads.
     */
    public volatile Serializable message = "";

    public Error() {
    }

    public Error(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public final String getMessage() {
        Serializable message = this.message;
        if (message instanceof String) {
            return (String) message;
        }
        String decoded = ((ByteString) message).toStringUtf8();
        this.message = decoded;
        return decoded;
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks the size as not yet computed. Example: code 300 with an empty message costs 1
        // tag byte plus 2 varint bytes, so 3 plus the unknown fields.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.code != 0) {
            size += CodedOutputStream.computeUInt32Size(1, this.code);
        }
        // getMessage decodes a ByteString before the emptiness test; an empty message is left out,
        // matching writeTo.
        if (!getMessage().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.message);
        }
        return this.memoizedSize = this.unknownFields.getSerializedSize() + size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (this.code != 0) {
            output.writeUInt32(1, this.code);
        }
        if (!getMessage().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.message);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Error)) {
            return super.equals(obj);
        }
        Error error = (Error) obj;
        return this.code == error.code && getMessage().equals(error.getMessage())
                && this.unknownFields.equals(error.unknownFields);
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // After a descriptor-based seed, each field mixes in as (hash*37 + field number)*53 +
        // value; 0 means not yet computed, so a hash that comes out as 0 is recomputed on each
        // call.
        int hash = (((ProtocolDescriptors.errorDescriptor.hashCode() + 779) * 37 + 1) * 53 + this.code) * 37 + 2;
        hash = (hash * 53 + getMessage().hashCode()) * 29 + this.unknownFields.hashCode();
        return this.memoizedHashCode = hash;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final ErrorBuilder toBuilder() {
        ErrorBuilder builder = new ErrorBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final ErrorBuilder newBuilderForType() {
        return new ErrorBuilder();
    }

    @Override
    protected final ErrorBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new ErrorBuilder();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtocolDescriptors.errorFieldAccessors.ensureFieldAccessorsInitialized(Error.class, ErrorBuilder.class);
    }
}
