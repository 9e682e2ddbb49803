/*
 * Decodes a Publication from wire bytes and can re-encode, compare and hash it. PARSER fills the
 * public fields directly; getSerializedSize and writeTo emit only non-default fields in
 * field-number order followed by unknown fields, and equals and hashCode use the same fields, with
 * getUid decoding uid when it holds bytes. Size and hash are cached in the superclass's memo
 * fields after the first call.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

/**
 * The realtime protocol's Publication message.
 * One item of Settings (its repeated field 7), only ever read from the input: seq (1), gen (2), uid (3),
 * data (4), the sender's Header (5) and offset (6). It has no builder.
 */
public final class Publication extends GeneratedMessageV3 {
    public static final Parser<Publication> PARSER = new AbstractParser<Publication>() {
        @Override
        public Publication parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Publication item = new Publication();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is field number times 8 plus wire type: 8, 16 and 48 are varints for
                    // fields 1, 2 and 6; 26, 34 and 42 are length-delimited fields 3, 4 and 5. A
                    // repeated tag overwrites the earlier value.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        item.seq = input.readUInt32();
                    } else if (tag == 16) {
                        item.gen = input.readUInt32();
                    } else if (tag == 26) {
                        item.uid = input.readStringRequireUtf8();
                    } else if (tag == 34) {
                        item.data = input.readBytes();
                    } else if (tag == 42) {
                        // The nested Header is read with its own parser and the same registry; a
                        // failure inside it propagates through the catches below.
                        item.info = input.readMessage(Header.PARSER, extensionRegistry);
                    } else if (tag == 48) {
                        item.offset = input.readUInt64();
                    } else if (!unknownFields.mergeFieldFrom(tag, input)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(item);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(item);
            } finally {
                // In finally, so even a failed parse leaves the unknown fields on the unfinished
                // item.
                item.unknownFields = unknownFields.build();
            }
            return item;
        }
    };
    public int seq;
    public int gen;
    public Serializable uid = "";
    public ByteString data = ByteString.EMPTY;
    /**
     * Null when field 5 was absent; each method below checks for null before using it.
     */
    public Header info;
    public long offset;

    public final String getUid() {
        // Unlike Error.getMessage, the decoded String is not stored back, so a ByteString uid is
        // decoded on every call.
        return this.uid instanceof String ? (String) this.uid : ((ByteString) this.uid).toStringUtf8();
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        // -1 means not yet computed. Example: seq 1 and offset 300 with nothing else give 2 bytes
        // for field 1 plus 3 for field 6, so 5.
        if (size != -1) {
            return size;
        }
        size = this.unknownFields.getSerializedSize();
        if (this.seq != 0) {
            size += CodedOutputStream.computeUInt32Size(1, this.seq);
        }
        if (this.gen != 0) {
            size += CodedOutputStream.computeUInt32Size(2, this.gen);
        }
        if (!getUid().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.uid);
        }
        if (!this.data.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(4, this.data);
        }
        if (this.info != null) {
            // computeMessageSize counts the tag, the length prefix and the nested Header's own
            // size.
            size += CodedOutputStream.computeMessageSize(5, this.info);
        }
        if (this.offset != 0) {
            size += CodedOutputStream.computeUInt64Size(6, this.offset);
        }
        return this.memoizedSize = size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (this.seq != 0) {
            output.writeUInt32(1, this.seq);
        }
        if (this.gen != 0) {
            output.writeUInt32(2, this.gen);
        }
        if (!getUid().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.uid);
        }
        if (!this.data.isEmpty()) {
            output.writeBytes(4, this.data);
        }
        if (this.info != null) {
            output.writeMessage(5, this.info);
        }
        if (this.offset != 0) {
            output.writeUInt64(6, this.offset);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Publication)) {
            return super.equals(obj);
        }
        Publication item = (Publication) obj;
        return this.seq == item.seq && this.gen == item.gen && getUid().equals(item.getUid())
                && this.data.equals(item.data) && (this.info == null ? item.info == null : this.info.equals(item.info))
                && this.offset == item.offset && this.unknownFields.equals(item.unknownFields);
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Each field mixes in as (hash*37 + field number)*53 + value; info contributes only when
        // present, and offset goes through hashLong to fold its 64 bits. A stored 0 means not yet
        // computed.
        int hash = ((ProtocolDescriptors.publicationDescriptor.hashCode() + 779) * 37 + 1) * 53 + this.seq;
        hash = ((hash * 37 + 2) * 53 + this.gen) * 37 + 3;
        hash = ((hash * 53 + getUid().hashCode()) * 37 + 4) * 53 + this.data.hashCode();
        if (this.info != null) {
            hash = (hash * 37 + 5) * 53 + this.info.hashCode();
        }
        hash = ((hash * 37 + 6) * 53 + Internal.hashLong(this.offset)) * 29 + this.unknownFields.hashCode();
        return this.memoizedHashCode = hash;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        // Returns a new empty Publication on each call rather than one shared instance.
        return new Publication();
    }

    @Override
    public final Message.Builder toBuilder() {
        // Throws on every call; the two newBuilderForType overloads below do the same.
        throw new UnsupportedOperationException("Publication is only read");
    }

    @Override
    public final Message.Builder newBuilderForType() {
        throw new UnsupportedOperationException("Publication is only read");
    }

    @Override
    protected final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        throw new UnsupportedOperationException("Publication is only read");
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtocolDescriptors.publicationFieldAccessors;
    }
}
