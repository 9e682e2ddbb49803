/*
 * Holds one protobuf message with two text fields, a flag, an unsigned count, a byte blob and a
 * string-keyed map, and encodes it by hand in field-number order with memoized size and hash. Each
 * text field is kept as either a String or its UTF-8 ByteString and switches form on demand: the
 * getters cache the decoded String, while writeTo and getSerializedSize cache the bytes. Default
 * values are never written, so writeTo and getSerializedSize must apply the same tests for the
 * reported size to match the emitted bytes. Reflection goes through the accessor table from
 * ProtocolDescriptors, bound to this class and RecordBuilder2.
 */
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

/**
 * The realtime protocol's ConnectResult message: the client id (1), the server version (2), whether the connection
 * expires (3) and its ttl (4), data (5) and subs (6), channel to SubscribeResult (Settings).
 */
public final class ProtoMessage extends GeneratedMessageV3 
 {
    /**
     * Shared message with every field at its default; getDefaultInstanceForType returns it and
     * newBuilderForType starts from it.
     */
    public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    public static final RecordParser2 PARSER = new RecordParser2();

        public ProtoMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * -1 marks the initialization check as not yet done; the text fields and data start empty
     * rather than null because the size and write paths call isEmpty on them, while expires, ttl
     * and subs keep false, 0 and null.
     */
    public ProtoMessage() {
        memoizedIsInitialized = -1;
        client = "";
        version = "";
        data = ByteString.EMPTY;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Holds fields read from input that this message does not declare; writeTo re-emits them after
     * the known fields, and equals and hashCode include them.
     */
    @Override
    public final UnknownFieldSet getUnknownFields()
    {
        return this.unknownFields;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // One static table is shared by every instance; the first ensure call binds its names to
        // accessors on this class and RecordBuilder2, and later calls find it already bound.
        FieldAccessorTable fieldAccessorTable = ProtocolDescriptors.connectResultFieldAccessors;
        fieldAccessorTable.ensureFieldAccessorsInitialized(
                ProtoMessage.class, RecordBuilder2.class);
        return fieldAccessorTable;
    }

    /**
     * Returns a new builder on each call; for any message other than the shared default one,
     * mergeFrom first loads it with this message's values.
     */
    @Override
    public final RecordBuilder2 toBuilder() {
        RecordBuilder2 builder;
        if (this == DEFAULT_INSTANCE) {
            builder = new RecordBuilder2();
        } else {
            builder = new RecordBuilder2();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final RecordBuilder2 newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final RecordBuilder2 newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new RecordBuilder2();
    }

    /**
     * Holds a String or the UTF-8 ByteString of one, and is volatile so a form cached by one
     * thread is seen by others. getClient decodes bytes once and stores the String back: bytes
     * 0x68 0x69 become "hi", and the next call returns that String directly.
     */
    public volatile Serializable client;
    public final String getClient() {
        Serializable ref = client;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bytes =
                    (ByteString) ref;
            String text = bytes.toStringUtf8();        
            this.client = text;
            return text;
        }
    }
    /**
     * Uses the same two-form storage as client, for field 2.
     */
    public volatile Serializable version;
    public final String getVersion() {
        Serializable ref = version;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bytes =
                    (ByteString) ref;
            String text = bytes.toStringUtf8();        
            this.version = text;
            return text;
        }
    }

    public boolean expires;

    /**
     * Written as an unsigned varint, so a negative value counts as a large unsigned number and
     * takes 5 bytes; 300 takes 2 varint bytes plus a 1-byte tag.
     */
    public int ttl;

    /**
     * Must not be null, since both the size path and the write path call isEmpty on it.
     */
    public ByteString data;

    /**
     * Stays null until assigned; getSubs substitutes an empty map, so a missing map and an empty
     * one behave alike.
     */
    public MapField subs;

    public final MapField
        getSubs() {
        if (this.subs == null) {
            return MapField.emptyMapField(RecordMapDefaults.defaults);
        }
        return this.subs;
    }

    @Override
    protected final MapField internalGetMapField(int number) {
        // Only field 6 is a map, so reflection asking for any other number raises.
        if (number != 6) {
            throw new RuntimeException("Invalid map field number: " + number);
        }
        return getSubs();
    }

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized.
     */
    public byte memoizedIsInitialized;
    @Override
    public final boolean isInitialized() {
        byte state = memoizedIsInitialized;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }

        // No field is checked, so an unchecked state becomes 1 and every later call returns true
        // at once.
        memoizedIsInitialized = 1;
        return true;
    }

        /**
         * Emits fields 1 to 6 in number order and then the unknown fields, skipping empty text and
         * bytes, false, 0 and an empty map; any change here needs the matching change in
         * getSerializedSize.
         */
        @Override
        public final void writeTo(CodedOutputStream output)
                        throws IOException {
        // String values are replaced by their UTF-8 bytes before writing
        Serializable clientRef = client;
        ByteString clientBytes;
        if (clientRef instanceof String) {
            clientBytes = ByteString.copyFromUtf8((String) clientRef);
            client = clientBytes;
        } else {
            clientBytes = (ByteString) clientRef;
        }
        // Emptiness is tested on the UTF-8 bytes, and writeString receives the cached ByteString;
        // "abc" becomes tag 0x0A, length 3 and three bytes, 5 bytes in all.
        if (!clientBytes.isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, client);
        }
        Serializable versionRef = version;
        ByteString versionBytes;
        if (versionRef instanceof String) {
            versionBytes = ByteString.copyFromUtf8((String) versionRef);
            version = versionBytes;
        } else {
            versionBytes = (ByteString) versionRef;
        }
        if (!versionBytes.isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, version);
        }
        if (expires != false) {
            output.writeBool(3, expires);
        }
        if (ttl != 0) {
            output.writeUInt32(4, ttl);
        }
        if (!data.isEmpty()) {
            output.writeBytes(5, data);
        }
        // Each entry is written under field 6 as a nested key/value message; an empty map writes
        // nothing, and deterministic serialization sorts the keys first.
        GeneratedMessageV3.serializeStringMapTo(
                output, getSubs(),
                RecordMapDefaults.defaults,
                6);
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; once stored, the size is returned as is, so values changed
        // after the first call are not reflected.
        int size = memoizedSize;
        if (size != -1) return size;

        // String values are replaced by their UTF-8 bytes before sizing
        Serializable clientRef = client;
        ByteString clientBytes;
        if (clientRef instanceof String) {
            clientBytes = ByteString.copyFromUtf8((String) clientRef);
            client = clientBytes;
        } else {
            clientBytes = (ByteString) clientRef;
        }
        size = 0;
        if (!clientBytes.isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, client);
        }
        Serializable versionRef = version;
        ByteString versionBytes;
        if (versionRef instanceof String) {
            versionBytes = ByteString.copyFromUtf8((String) versionRef);
            version = versionBytes;
        } else {
            versionBytes = (ByteString) versionRef;
        }
        if (!versionBytes.isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, version);
        }
        if (expires != false) {
            // A bool always takes one byte, so passing true gives the same size: the tag and the
            // value make 2 bytes.
            size += CodedOutputStream
                    .computeBoolSize(3, true);
        }
        if (ttl != 0) {
            size += CodedOutputStream.computeUInt32Size(4, ttl);
        }
        if (!data.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(5, data);
        }
        // Sizes each entry by building the same key/value message the writer emits, plus one tag
        // byte for field 6 and a length prefix. Key "a" with an empty value message gives 3 + 2 =
        // 5 bytes, then 1 length byte and 1 tag byte, 7 in all.
        for (Map.Entry entry : (Set<Map.Entry>) getSubs().getMap()
                            .entrySet()) {
            MapEntry.Builder entryBuilder = RecordMapDefaults.defaults.newBuilderForType();
            entryBuilder.setKey(entry.getKey());
            entryBuilder.setValue(entry.getValue());
            MapEntry
            subsEntry = entryBuilder.build();
            size += CodedOutputStream.computeTagSize(6);
            size += CodedOutputStream.computeMessageSizeNoTag(subsEntry);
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
        // Comparing through the getters makes a String and a ByteString holding the same text
        // equal, and caches the decoded String on both objects.
        if (!getClient()
            .equals(other.getClient())) return false;
        if (!getVersion()
            .equals(other.getVersion())) return false;
        if (expires
            != other.expires) return false;
        if (ttl
            != other.ttl) return false;
        if (!data
            .equals(other.data)) return false;
        if (!getSubs().equals(
            other.getSubs())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = memoizedHashCode;
        // 0 means not yet computed, so a hash that comes out as 0 is computed again on each call.
        if (hash != 0) return hash;

        // Seeds the hash with the descriptor's hash, then mixes each field number in times 37 and
        // its value times 53; every field that equals compares is hashed, so equal messages hash
        // alike.
        hash = 41;
        hash = (19 * hash) + ProtocolDescriptors.connectResultDescriptor.hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getClient().hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getVersion().hashCode();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + Internal
            .hashBoolean(expires);
        hash = (37 * hash) + 4;
        hash = (53 * hash) + ttl;
        hash = (37 * hash) + 5;
        hash = (53 * hash) + data.hashCode();
        // The map is mixed in only when it is non-empty, so an absent map and an empty one hash
        // the same, as equals treats them.
        if (!getSubs().getMap().isEmpty()) {
            hash = ((hash) * 37 + 6) * 53 + getSubs().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }


    /**
     * Replaces the unknown fields outright; it is package-private, so only classes in app.proto
     * can call it.
     */
    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }
}
