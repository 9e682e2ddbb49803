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
 * Message with channel (1), token (2), recover (3), seq (4), gen (5), epoch (6) and
 * offset (7).
 */
public final class Payload extends GeneratedMessageV3 {
    public static final Payload DEFAULT_INSTANCE = new Payload();

    public static final PayloadParser PARSER = new PayloadParser();

    public byte memoizedIsInitialized;

    // The string fields hold either a String or its ByteString byte form.
    public volatile Serializable channel;

    /**
     * Like channel, this may hold either form. volatile makes each swap between forms visible to
     * other threads.
     */
    public volatile Serializable token;

    public boolean recover;

    public int seq;

    public int gen;

    public volatile Serializable epoch;

    public long offset;

    public Payload(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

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
        Serializable object = this.channel;
        if (object instanceof String) {
            return (String) object;
        }
        String y = ((ByteString) object).toStringUtf8();
        this.channel = y;
        return y;
    }

    public final String getEpoch() {
        Serializable object = this.epoch;
        if (object instanceof String) {
            return (String) object;
        }
        String y = ((ByteString) object).toStringUtf8();
        this.epoch = y;
        return y;
    }

    public final String getToken() {
        Serializable object = this.token;
        if (object instanceof String) {
            return (String) object;
        }
        String y = ((ByteString) object).toStringUtf8();
        this.token = y;
        return y;
    }

    @Override
    public final PayloadBuilder toBuilder() {
        PayloadBuilder builder;
        // The default instance yields an empty builder. Any other instance copies through
        // mergeFrom, which skips default values.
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
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Sizing stores the string fields in byte form, the reverse of what the getters do. Each
        // string field is counted only when nonempty.
        Serializable channelValue = this.channel;
        ByteString channelBytes;
        if (channelValue instanceof String) {
            channelBytes = ByteString.copyFromUtf8((String) channelValue);
            this.channel = channelBytes;
        } else {
            channelBytes = (ByteString) channelValue;
        }
        int t;
        if (!channelBytes.isEmpty()) {
            t = GeneratedMessageV3.computeStringSize(1, this.channel);
        } else {
            t = 0;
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
            t += GeneratedMessageV3.computeStringSize(2, this.token);
        }
        // The boolean counts only when true; the numeric fields only when nonzero.
        if (this.recover) {
            t += CodedOutputStream.computeBoolSize(3, true);
        }
        int i2 = this.seq;
        if (i2 != 0) {
            t += CodedOutputStream.computeUInt32Size(4, i2);
        }
        int i3 = this.gen;
        if (i3 != 0) {
            t += CodedOutputStream.computeUInt32Size(5, i3);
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
            t += GeneratedMessageV3.computeStringSize(6, this.epoch);
        }
        long j = this.offset;
        if (j != 0L) {
            // Field 7 is sized as its tag part plus its value part.
            t += CodedOutputStream.computeTagSize(7) + CodedOutputStream.computeUInt64SizeNoTag(j);
        }
        // Unknown fields are part of the cached total.
        int u = t + this.unknownFields.getSerializedSize();
        this.memoizedSize = u;
        return u;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Payload)) {
            return super.equals(obj);
        }
        Payload preface = (Payload) obj;
        // Compares getter results, which are always Strings, so the stored form of a field does
        // not affect equality.
        if (!getChannel().equals(preface.getChannel())) {
            return false;
        }
        if (!getToken().equals(preface.getToken())) {
            return false;
        }
        if (this.recover != preface.recover) {
            return false;
        }
        if (this.seq != preface.seq) {
            return false;
        }
        if (this.gen != preface.gen) {
            return false;
        }
        if (!getEpoch().equals(preface.getEpoch())) {
            return false;
        }
        if (this.offset != preface.offset) {
            return false;
        }
        return this.unknownFields.equals(preface.unknownFields);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final void writeTo(CodedOutputStream pVar) throws IOException {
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
            GeneratedMessageV3.writeString(pVar, 1, this.channel);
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
            GeneratedMessageV3.writeString(pVar, 2, this.token);
        }
        boolean recover = this.recover;
        if (recover) {
            pVar.writeBool(3, recover);
        }
        int i = this.seq;
        if (i != 0) {
            pVar.writeUInt32(4, i);
        }
        int i2 = this.gen;
        if (i2 != 0) {
            pVar.writeUInt32(5, i2);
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
            GeneratedMessageV3.writeString(pVar, 6, this.epoch);
        }
        long j = this.offset;
        if (j != 0L) {
            // Here the value comes first and the field number second.
            pVar.writeUInt64(7, j);
        }
        this.unknownFields.writeTo(pVar);
    }

    @Override
    public final int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // memoizedHashCode caches the hash, with 0 meaning not computed. Using the getters gives the same hash
        // for either stored string form.
        int hashCode = ((((((((((((((((((((((((((((((779 + ProtocolDescriptors.subscribeRequestDescriptor.hashCode()) * 37) + 1) * 53) + getChannel().hashCode()) * 37) + 2) * 53) + getToken().hashCode()) * 37) + 3) * 53) + Internal.hashBoolean(this.recover)) * 37) + 4) * 53) + this.seq) * 37) + 5) * 53) + this.gen) * 37) + 6) * 53) + getEpoch().hashCode()) * 37) + 7) * 53) + Internal.hashLong(this.offset)) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public final boolean isInitialized() {
        // -1 means not yet checked. No field is tested, so the first call stores 1 and returns
        // true.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final PayloadBuilder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final PayloadBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new PayloadBuilder();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable fVar = ProtocolDescriptors.subscribeRequestFieldAccessors;
        fVar.ensureFieldAccessorsInitialized(Payload.class, PayloadBuilder.class);
        return fVar;
    }

    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }
}
