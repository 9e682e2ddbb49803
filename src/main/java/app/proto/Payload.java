/*
 * Holds a SubscribeRequest and encodes it in proto3 style: each of the seven fields is sent only
 * when it differs from its default, and getSerializedSize() and writeTo() apply the same tests so
 * the size matches the bytes. The three string fields switch between two forms, with the getters
 * storing a decoded String and the size and write paths storing UTF-8 ByteString bytes. Instances
 * come from PayloadBuilder.buildPartial() or from PayloadParser, which fills the public fields
 * directly and then attaches unknown fields; size and hash are cached after the first computation.
 */
package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.Serializable;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Internal;
import com.google.protobuf.UnknownFieldSet;

/**
 * The realtime protocol's SubscribeRequest message: the channel (1), its token (2), whether to recover (3) from the
 * position seq (4), gen (5), epoch (6) and offset (7).
 * Message with channel (1), token (2), recover (3), seq (4), gen (5), epoch (6) and
 * offset (7).
 */
public final class Payload extends GeneratedMessageV3 {
    public static final Payload DEFAULT_INSTANCE = new Payload();

    public static final PayloadParser PARSER = new PayloadParser();

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized.
     */
    public byte memoizedIsInitialized;

    // The string fields hold either a String or its ByteString byte form.
    public volatile Serializable channel;

    /**
     * Like channel, this may hold either form. volatile makes each swap between forms visible to
     * other threads.
     */
    public volatile Serializable token;

    public boolean recover;

    /**
     * seq and gen are written as uint32, so a negative int is encoded as an unsigned value in five
     * varint bytes.
     */
    public int seq;

    public int gen;

    public volatile Serializable epoch;

    /**
     * Written as uint64; a negative long takes the full ten varint bytes.
     */
    public long offset;

    /**
     * Leaves the data fields at Java defaults, with the strings null and memoizedIsInitialized 0,
     * so PayloadBuilder.buildPartial() assigns every field and resets the byte to -1 after calling
     * it.
     */
    public Payload(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starting the strings at "" matches the empty default that writeTo() skips.
     */
    public Payload() {
        this.memoizedIsInitialized = -1;
        this.channel = "";
        this.token = "";
        this.epoch = "";
    }

    /**
     * A non-String value is turned into a String by toStringUtf8() and stored back, so later calls take the
     * first branch.
     */
    public final String getChannel() {
        Serializable value = this.channel;
        if (value instanceof String) {
            return (String) value;
        }
        // Decoding replaces invalid UTF-8 sequences instead of failing, so this getter does not
        // throw on bad bytes.
        String text = ((ByteString) value).toStringUtf8();
        this.channel = text;
        return text;
    }

    public final String getEpoch() {
        Serializable value = this.epoch;
        if (value instanceof String) {
            return (String) value;
        }
        String text = ((ByteString) value).toStringUtf8();
        this.epoch = text;
        return text;
    }

    public final String getToken() {
        Serializable value = this.token;
        if (value instanceof String) {
            return (String) value;
        }
        String text = ((ByteString) value).toStringUtf8();
        this.token = text;
        return text;
    }

    @Override
    public final PayloadBuilder toBuilder() {
        PayloadBuilder builder;
        // The default instance has nothing to merge, so it gets a fresh builder directly.
        if (this == DEFAULT_INSTANCE) {
            builder = new PayloadBuilder();
        } else {
            builder = new PayloadBuilder();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSize caches the size, and -1 means it is not yet computed. Later writes to the public
        // fields do not refresh it.
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        Serializable channelValue = this.channel;
        ByteString channelBytes;
        if (channelValue instanceof String) {
            // The String is encoded to UTF-8 once and stored back, so the write that follows
            // reuses the bytes. Example: channel "abc" becomes 3 bytes and counts 1 tag byte, 1
            // length byte and 3 data bytes, 5 in all.
            channelBytes = ByteString.copyFromUtf8((String) channelValue);
            this.channel = channelBytes;
        } else {
            channelBytes = (ByteString) channelValue;
        }
        int size;
        if (!channelBytes.isEmpty()) {
            // this.channel now holds the ByteString, so computeStringSize() measures those bytes
            // directly.
            size = GeneratedMessageV3.computeStringSize(1, this.channel);
        } else {
            size = 0;
        }
        Serializable tokenValue = this.token;
        ByteString tokenBytes;
        if (tokenValue instanceof String) {
            tokenBytes = ByteString.copyFromUtf8((String) tokenValue);
            this.token = tokenBytes;
        } else {
            tokenBytes = (ByteString) tokenValue;
        }
        if (!tokenBytes.isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.token);
        }
        if (this.recover) {
            // A true bool costs one tag byte and one value byte; false is not sent at all.
            size += CodedOutputStream.computeBoolSize(3, true);
        }
        int seq = this.seq;
        if (seq != 0) {
            size += CodedOutputStream.computeUInt32Size(4, seq);
        }
        int gen = this.gen;
        if (gen != 0) {
            size += CodedOutputStream.computeUInt32Size(5, gen);
        }
        Serializable epochValue = this.epoch;
        ByteString epochBytes;
        if (epochValue instanceof String) {
            epochBytes = ByteString.copyFromUtf8((String) epochValue);
            this.epoch = epochBytes;
        } else {
            epochBytes = (ByteString) epochValue;
        }
        if (!epochBytes.isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, this.epoch);
        }
        long offset = this.offset;
        if (offset != 0L) {
            // Tag size plus varint size. Example: offset 300 needs 9 bits, so it takes 2 varint
            // bytes, plus 1 tag byte, 3 in all.
            size += CodedOutputStream.computeTagSize(7) + CodedOutputStream.computeUInt64SizeNoTag(offset);
        }
        // Unknown fields count last, matching writeTo(), which writes them after the known ones.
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
        if (!(other instanceof Payload)) {
            // Any other type falls back to the library's descriptor-based comparison.
            return super.equals(other);
        }
        Payload payload = (Payload) other;
        // Comparing through the getters makes a String and a ByteString with the same text equal,
        // and converts both sides' fields back to String as a side effect.
        if (!getChannel().equals(payload.getChannel())) {
            return false;
        }
        if (!getToken().equals(payload.getToken())) {
            return false;
        }
        if (this.recover != payload.recover) {
            return false;
        }
        if (this.seq != payload.seq) {
            return false;
        }
        if (this.gen != payload.gen) {
            return false;
        }
        if (!getEpoch().equals(payload.getEpoch())) {
            return false;
        }
        if (this.offset != payload.offset) {
            return false;
        }
        return this.unknownFields.equals(payload.unknownFields);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields 1 to 7 in order and skips defaults with the same tests as getSerializedSize(). Keep the
        // two matched, so the written length equals the computed size.
        Serializable channelValue = this.channel;
        ByteString channelBytes;
        if (channelValue instanceof String) {
            channelBytes = ByteString.copyFromUtf8((String) channelValue);
            this.channel = channelBytes;
        } else {
            channelBytes = (ByteString) channelValue;
        }
        if (!channelBytes.isEmpty()) {
            // When channel is non-empty, writeString() receives the ByteString stored just above
            // and writes it without encoding again.
            GeneratedMessageV3.writeString(output, 1, this.channel);
        }
        Serializable tokenValue = this.token;
        ByteString tokenBytes;
        if (tokenValue instanceof String) {
            tokenBytes = ByteString.copyFromUtf8((String) tokenValue);
            this.token = tokenBytes;
        } else {
            tokenBytes = (ByteString) tokenValue;
        }
        if (!tokenBytes.isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.token);
        }
        boolean recover = this.recover;
        if (recover) {
            output.writeBool(3, recover);
        }
        int seq = this.seq;
        if (seq != 0) {
            output.writeUInt32(4, seq);
        }
        int gen = this.gen;
        if (gen != 0) {
            output.writeUInt32(5, gen);
        }
        Serializable epochValue = this.epoch;
        ByteString epochBytes;
        if (epochValue instanceof String) {
            epochBytes = ByteString.copyFromUtf8((String) epochValue);
            this.epoch = epochBytes;
        } else {
            epochBytes = (ByteString) epochValue;
        }
        if (!epochBytes.isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.epoch);
        }
        long offset = this.offset;
        if (offset != 0L) {
            // Here the field number comes first and the value second.
            output.writeUInt64(7, offset);
        }
        // Unknown fields follow all known fields on the wire, whatever their numbers.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int hashCode() {
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        // memoizedHashCode caches the hash, with 0 meaning not computed. Using the getters gives the same hash
        // for either stored string form.
        int hashCode = ((((((((((((((((((((((((((((((779 + ProtocolDescriptors.subscribeRequestDescriptor.hashCode()) * 37) + 1) * 53) + getChannel().hashCode()) * 37) + 2) * 53) + getToken().hashCode()) * 37) + 3) * 53) + Internal.hashBoolean(this.recover)) * 37) + 4) * 53) + this.seq) * 37) + 5) * 53) + this.gen) * 37) + 6) * 53) + getEpoch().hashCode()) * 37) + 7) * 53) + Internal.hashLong(this.offset)) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public final boolean isInitialized() {
        // The message has nothing to check, so an unchecked -1 becomes 1; false comes back only
        // when the byte is still 0 from the builder constructor.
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
    public final PayloadBuilder newBuilderForType() {
        // toBuilder() on the default instance skips merging, so this is simply a new empty
        // builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final PayloadBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent is not passed on; the returned builder is standalone.
        return new PayloadBuilder();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable fieldAccessors = ProtocolDescriptors.subscribeRequestFieldAccessors;
        // Binds the shared SubscribeRequest accessor table to these classes before it is returned,
        // on every call.
        fieldAccessors.ensureFieldAccessorsInitialized(Payload.class, PayloadBuilder.class);
        return fieldAccessors;
    }

    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        // Package-private, so only code in app.proto, such as PayloadParser, replaces the unknown
        // fields after a parse.
        this.unknownFields = unknownFields;
    }
}
