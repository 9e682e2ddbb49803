package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Internal;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.UnknownFieldSet;

public final class ProtoMessage extends GeneratedMessageV3 
 {
    public static final ProtoMessage defaultInstance = new ProtoMessage();
    public static final RecordParser2 parser = new RecordParser2();

        public ProtoMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public ProtoMessage() {
        memoizedInit = -1;
        firstText = "";
        secondText = "";
        payload = ByteString.EMPTY;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields()
    {
        return this.unknownFields;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable fieldAccessorTable = ProtocolDescriptors.connectResultFieldAccessors;
        fieldAccessorTable.ensureFieldAccessorsInitialized(
                ProtoMessage.class, RecordBuilder2.class);
        return fieldAccessorTable;
    }

    @Override
    public final RecordBuilder2 toBuilder() {
        RecordBuilder2 builder;
        if (this == defaultInstance) {
            builder = new RecordBuilder2();
        } else {
            builder = new RecordBuilder2();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final RecordBuilder2 newBuilderForType() {
        return defaultInstance.toBuilder();
    }

    @Override
    protected final RecordBuilder2 newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new RecordBuilder2();
    }

    public volatile Serializable firstText;
    public final String getFirstText() {
        Serializable ref = firstText;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();        
            this.firstText = s;
            return s;
        }
    }
    public volatile Serializable secondText;
    public final String getSecondText() {
        Serializable ref = secondText;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();        
            this.secondText = s;
            return s;
        }
    }

    public boolean flag;

    public int count;

    public ByteString payload;

    public MapField fieldMap;

    public final MapField
        getFieldMap() {
        if (this.fieldMap == null) {
            return MapField.emptyMapField(RecordMapDefaults.defaults);
        }
        return this.fieldMap;
    }

    @Override
    protected final MapField internalGetMapField(int number) {
        if (number != 6) {
            throw new RuntimeException("Invalid map field number: " + number);
        }
        return getFieldMap();
    }

    public byte memoizedInit;
    @Override
    public final boolean isInitialized() {
        byte state = memoizedInit;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }

        memoizedInit = 1;
        return true;
    }

        @Override
        public final void writeTo(CodedOutputStream output)
                        throws IOException {
        // String values are replaced by their UTF-8 bytes before writing
        Serializable firstRef = firstText;
        ByteString firstBytes;
        if (firstRef instanceof String) {
            firstBytes = ByteString.copyFromUtf8((String) firstRef);
            firstText = firstBytes;
        } else {
            firstBytes = (ByteString) firstRef;
        }
        if (!firstBytes.isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, firstText);
        }
        Serializable secondRef = secondText;
        ByteString secondBytes;
        if (secondRef instanceof String) {
            secondBytes = ByteString.copyFromUtf8((String) secondRef);
            secondText = secondBytes;
        } else {
            secondBytes = (ByteString) secondRef;
        }
        if (!secondBytes.isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, secondText);
        }
        if (flag != false) {
            output.writeBool(3, flag);
        }
        if (count != 0) {
            output.writeUInt32(4, count);
        }
        if (!payload.isEmpty()) {
            output.writeBytes(5, payload);
        }
        GeneratedMessageV3.serializeStringMapTo(
                output, getFieldMap(),
                RecordMapDefaults.defaults,
                6);
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        // String values are replaced by their UTF-8 bytes before sizing
        Serializable firstRef = firstText;
        ByteString firstBytes;
        if (firstRef instanceof String) {
            firstBytes = ByteString.copyFromUtf8((String) firstRef);
            firstText = firstBytes;
        } else {
            firstBytes = (ByteString) firstRef;
        }
        size = 0;
        if (!firstBytes.isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, firstText);
        }
        Serializable secondRef = secondText;
        ByteString secondBytes;
        if (secondRef instanceof String) {
            secondBytes = ByteString.copyFromUtf8((String) secondRef);
            secondText = secondBytes;
        } else {
            secondBytes = (ByteString) secondRef;
        }
        if (!secondBytes.isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, secondText);
        }
        if (flag != false) {
            size += CodedOutputStream
                    .computeBoolSize(3, true);
        }
        if (count != 0) {
            size += CodedOutputStream.computeUInt32Size(4, count);
        }
        if (!payload.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(5, payload);
        }
        for (Map.Entry entry : (Set<Map.Entry>) getFieldMap().getMap()
                            .entrySet()) {
            MapEntry.Builder entryBuilder = RecordMapDefaults.defaults.newBuilderForType();
            entryBuilder.setKey(entry.getKey());
            entryBuilder.setValue(entry.getValue());
            MapEntry
            fieldMapEntry = entryBuilder.build();
            size += CodedOutputStream.computeTagSize(6);
            size += CodedOutputStream.computeMessageSizeNoTag(fieldMapEntry);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoMessage)) {
            return super.equals(obj);
        }
        ProtoMessage other = (ProtoMessage) obj;
        if (!getFirstText()
            .equals(other.getFirstText())) return false;
        if (!getSecondText()
            .equals(other.getSecondText())) return false;
        if (flag
            != other.flag) return false;
        if (count
            != other.count) return false;
        if (!payload
            .equals(other.payload)) return false;
        if (!getFieldMap().equals(
            other.getFieldMap())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = memoizedHashCode;
        if (hash != 0) return hash;

        hash = 41;
        hash = (19 * hash) + ProtocolDescriptors.connectResultDescriptor.hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getFirstText().hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getSecondText().hashCode();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + Internal
            .hashBoolean(flag);
        hash = (37 * hash) + 4;
        hash = (53 * hash) + count;
        hash = (37 * hash) + 5;
        hash = (53 * hash) + payload.hashCode();
        if (!getFieldMap().getMap().isEmpty()) {
            hash = ((hash) * 37 + 6) * 53 + getFieldMap().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }


    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }
}
