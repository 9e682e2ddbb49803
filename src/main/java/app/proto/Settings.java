/*
 * Holds one SubscribeResult-style message made of flags, counters, an epoch string, a list of
 * Publication messages and a 64-bit offset, and encodes it in protobuf wire format. Instances come
 * from SettingsBuilder.buildPartial() or SettingsParser. Afterwards they change only in cached
 * values: the serialized size, the hash code and the stored form of epoch. epoch switches between
 * a String and its UTF-8 ByteString as getEpoch(), getSerializedSize() and writeTo() need it. The
 * publications list is shared with builders and other messages and is not modified through this
 * class.
 */
package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

/**
 * The realtime protocol's SubscribeResult message: expires (1), ttl (2), recoverable (3), the position seq (4),
 * gen (5), epoch (6), the publications recovered (7), recovered (8) and offset (9).
 * Message with nine fields. false, 0 and empty count as unset: they are skipped when sizing and
 * writing, and merges ignore them.
 */
public final class Settings extends GeneratedMessageV3 {
    /**
     * Shared empty message. toBuilder() and SettingsBuilder.mergeSettings() recognise it by
     * identity.
     */
    public static final Settings DEFAULT_INSTANCE;
    /**
     * Parser for this type, used by SettingsBuilder.mergeFromStream().
     */
    public static final SettingsParser PARSER;
    public boolean recovered;
    public boolean expires;
    /**
     * Field 2, encoded as an unsigned 32-bit varint. A negative int is treated as its unsigned
     * value, so -1 becomes 4294967295 and takes five bytes.
     */
    public int ttl;
    /**
     * -1 means not yet checked and 1 means initialized. isInitialized() reads and sets it.
     */
    public byte memoizedIsInitialized;
    /**
     * Field 6, holding either a String or its UTF-8 ByteString. It is volatile, so a swapped form
     * is seen by other threads.
     */
    public volatile Serializable epoch;
    /**
     * Field 7, a list of Publication messages kept in wire order.
     */
    public List publications;
    public boolean recoverable;
    /**
     * Fields 4 and 5 (seq and gen) are unsigned 32-bit varints like ttl.
     */
    public int seq;
    public int gen;
    /**
     * Field 9, an unsigned 64-bit varint. A negative long takes ten bytes.
     */
    public long offset;
    
    static {
        DEFAULT_INSTANCE = new Settings();
        PARSER = new SettingsParser();
    }
    
    /**
     * Booleans start false and numbers start at 0. Fields at these values are neither sized nor
     * written.
     */
    public Settings() {
        this.memoizedIsInitialized = -1;
        this.epoch = "";
        // publications starts as the shared empty list. The parser replaces it only when field 7 appears.
        this.publications = Collections.emptyList();
    }

    /**
     * Leaves fields unset. SettingsBuilder.buildPartial() copies every field in.
     */
    public Settings(final GeneratedMessageV3.Builder<?> builder) {
        // The builder constructor leaves every field unset. buildPartial() assigns all of them.
        super(builder);
    }

    @Override
    public final SettingsBuilder toBuilder() {
        SettingsBuilder settingsBuilder;
        // The default instance has nothing to copy, so an empty builder is enough.
        if (this == Settings.DEFAULT_INSTANCE) {
            settingsBuilder = new SettingsBuilder();
        }
        else {
            (settingsBuilder = new SettingsBuilder()).mergeSettings(this);
        }
        return settingsBuilder;
    }

    @Override
    public final int getSerializedSize() {
        final int memoized;
        // -1 means the size has not been computed yet.
        if ((memoized = this.memoizedSize) != -1) {
            return memoized;
        }
        // These checks must skip the same default values as writeTo(), so the cached size matches the
        // bytes written. For example, ttl 0 adds nothing in either place.
        int size = 0;
        if (this.expires) {
            // Only true reaches this line, so the size is the tag plus a one-byte body.
            size += CodedOutputStream.computeBoolSize(1, true);
        }
        if (this.ttl != 0) {
            size += CodedOutputStream.computeUInt32Size(2, this.ttl);
        }
        if (this.recoverable) {
            size += CodedOutputStream.computeBoolSize(3, true);
        }
        if (this.seq != 0) {
            size += CodedOutputStream.computeUInt32Size(4, this.seq);
        }
        if (this.gen != 0) {
            size += CodedOutputStream.computeUInt32Size(5, this.gen);
        }
        final Serializable epoch = this.epoch;
        ByteString epochBytes;
        if (epoch instanceof String) {
            epochBytes = ByteString.copyFromUtf8((String)epoch);
            // The encoded bytes are kept so writeTo() and later size calls skip re-encoding.
            this.epoch = epochBytes;
        }
        else {
            epochBytes = (ByteString)epoch;
        }
        if (!epochBytes.isEmpty()) {
            // this.epoch is passed here, and at this point it holds the ByteString just stored.
            size += GeneratedMessageV3.computeStringSize(6, this.epoch);
        }
        // Each element is sized with its own field-7 tag, so three publications add three tags.
        for (int i = 0; i < this.publications.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(7, (MessageLite)this.publications.get(i));
        }
        if (this.recovered) {
            size += CodedOutputStream.computeBoolSize(8, true);
        }
        if (this.offset != 0L) {
            // The tag and varint length are summed separately. The value is treated as unsigned,
            // so a negative offset takes ten bytes.
            size += CodedOutputStream.computeTagSize(9) + CodedOutputStream.computeUInt64SizeNoTag(this.offset);
        }
        // Unknown fields kept from parsing are added, so the total matches writeTo().
        return this.memoizedSize = this.unknownFields.getSerializedSize() + size;
    }

    /**
     * Returns the String form, decoding the bytes once and storing the String for later calls.
     */
    public final String getEpoch() {
        final Serializable epoch = this.epoch;
        if (epoch instanceof String) {
            return (String)epoch;
        }
        final String decoded = ((ByteString)epoch).toStringUtf8();
        this.epoch = decoded;
        return decoded;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Settings.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Settings)) {
            // Non-Settings arguments fall back to the superclass's generic comparison.
            return super.equals(other);
        }
        final Settings settings = (Settings)other;
        // The epoch is compared in decoded String form, so a String epoch and its byte form
        // compare equal.
        return this.expires == settings.expires && this.ttl == settings.ttl && this.recoverable == settings.recoverable && this.seq == settings.seq && this.gen == settings.gen && this.getEpoch().equals(settings.getEpoch()) && this.publications.equals(settings.publications) && this.recovered == settings.recovered && this.offset == settings.offset && this.unknownFields.equals(settings.unknownFields);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final void writeTo(final CodedOutputStream output) throws IOException {
        // Writes fields 1 to 9 in number order and then the unknown fields.
        final boolean expires = this.expires;
        if (expires) {
            // Only true reaches this line, so the value written is always true.
            output.writeBool(1, expires);
        }
        final int ttl = this.ttl;
        if (ttl != 0) {
            output.writeUInt32(2, ttl);
        }
        final boolean recoverable = this.recoverable;
        if (recoverable) {
            output.writeBool(3, recoverable);
        }
        final int seq = this.seq;
        if (seq != 0) {
            output.writeUInt32(4, seq);
        }
        final int gen = this.gen;
        if (gen != 0) {
            output.writeUInt32(5, gen);
        }
        final Serializable epoch = this.epoch;
        ByteString epochBytes;
        if (epoch instanceof String) {
            epochBytes = ByteString.copyFromUtf8((String)epoch);
            this.epoch = epochBytes;
        }
        else {
            epochBytes = (ByteString)epoch;
        }
        if (!epochBytes.isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.epoch);
        }
        // Each publication is written as its own length-delimited field 7, in list order. An empty
        // list writes nothing.
        for (int i = 0; i < this.publications.size(); ++i) {
            output.writeMessage(7, (MessageLite)this.publications.get(i));
        }
        final boolean recovered = this.recovered;
        if (recovered) {
            output.writeBool(8, recovered);
        }
        final long offset = this.offset;
        if (offset != 0L) {
            output.writeUInt64(9, offset);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int hashCode() {
        final int memoizedHash = this.memoizedHashCode;
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        // Fields 1 to 6 are mixed in one after another, each preceded by its field number. The
        // epoch is hashed in decoded String form, so both stored forms hash alike.
        final int n = ((((((((((((ProtocolDescriptors.subscribeResultDescriptor.hashCode() + 779) * 37 + 1) * 53 + Internal.hashBoolean(this.expires)) * 37 + 2) * 53 + this.ttl) * 37 + 3) * 53 + Internal.hashBoolean(this.recoverable)) * 37 + 4) * 53 + this.seq) * 37 + 5) * 53 + this.gen) * 37 + 6) * 53 + this.getEpoch().hashCode();
        int n2;
        // An empty publications list adds nothing to the hash.
        if (this.publications.size() > 0) {
            n2 = ((n) * 37 + 7) * 53 + this.publications.hashCode();
        }
        else {
            n2 = n;
        }
        // recovered and offset are always mixed in. hashLong folds the 64-bit offset into an int.
        final int recoveredHash = Internal.hashBoolean(this.recovered);
        final int offsetHash = Internal.hashLong(this.offset);
        // The result is cached in memoizedHashCode, with unknown fields mixed in last. A hash of 0
        // is recomputed on each call.
        return this.memoizedHashCode = (((recoveredHash + ((n2) * 37 + 8) * 53) * 37 + 9) * 53 + offsetHash) * 29 + this.unknownFields.hashCode();
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call stores 1 and returns true.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final SettingsBuilder newBuilderForType() {
        // Goes through toBuilder() on the default instance, which yields an empty builder.
        return Settings.DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final SettingsBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent argument is not used.
        return new SettingsBuilder();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        final FieldAccessorTable subscribeResultFieldAccessors = ProtocolDescriptors.subscribeResultFieldAccessors;
        // Binds the reflective accessors to this class and its builder before the table is handed
        // out.
        subscribeResultFieldAccessors.ensureFieldAccessorsInitialized(Settings.class, SettingsBuilder.class);
        return subscribeResultFieldAccessors;
    }

    /**
     * Lets SettingsParser attach the unknown fields it collected.
     */
    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }
}
