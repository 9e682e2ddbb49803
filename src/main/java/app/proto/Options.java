/*
 * Holds one ConnectRequest-style message with a string token, a byte blob and a string-keyed map
 * of Payload values, and encodes it in protobuf wire format. Fields are filled by
 * OptionsBuilder.buildPartial() or by a parser, and are not changed afterwards except for cached
 * values. getSerializedSize() and hashCode() keep their results in the inherited memo fields. The
 * token is held either as a String or as its UTF-8 ByteString, and getToken(), getSerializedSize()
 * and writeTo() swap between the two forms as each needs. Map entries are encoded as field 3
 * through the MapDefaults.DEFAULT_ENTRY prototype.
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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

/**
 * The realtime protocol's ConnectRequest message: the connection token (1), data (2) and subs (3), channel to
 * SubscribeRequest (Payload).
 * Message with token (1), data (2) and subs (3). Empty values count as unset and are neither sized
 * nor written.
 */
public final class Options extends GeneratedMessageV3 {
    /**
     * Shared empty message. toBuilder() and OptionsBuilder.mergeOptions() recognise it by identity
     * and skip copying.
     */
    public static final Options DEFAULT_INSTANCE;
    /**
     * Parser for this type, used by OptionsBuilder.mergeFromStream().
     */
    public static final MetadataParser PARSER;
    public ByteString data;
    /**
     * Field 3. It is null in instances made by the no-argument constructor, DEFAULT_INSTANCE
     * included, so readers go through getSubs(), which substitutes an empty map.
     */
    public MapField subs;
    /**
     * -1 means not yet checked and 1 means initialized. isInitialized() reads and sets it.
     */
    public byte memoizedIsInitialized;
    /**
     * Field 1, holding either a String or its UTF-8 ByteString. It is volatile, so a form swapped
     * in by one thread is seen by others.
     */
    public volatile Serializable token;
    
    static {
        DEFAULT_INSTANCE = new Options();
        PARSER = new MetadataParser();
    }
    
    /**
     * Token and data start empty and subs stays null.
     */
    public Options() {
        this.memoizedIsInitialized = -1;
        this.token = "";
        this.data = ByteString.EMPTY;
    }

    /**
     * Leaves all fields unset. OptionsBuilder.buildPartial() fills them and sets memoizedIsInitialized.
     */
    public Options(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    @Override
    public final OptionsBuilder toBuilder() {
        OptionsBuilder optionsBuilder;
        // The default instance has nothing to copy, so an empty builder is enough.
        if (this == Options.DEFAULT_INSTANCE) {
            optionsBuilder = new OptionsBuilder();
        }
        else {
            (optionsBuilder = new OptionsBuilder()).mergeOptions(this);
        }
        return optionsBuilder;
    }

    @Override
    public final int getSerializedSize() {
        final int memoized;
        // The size is cached in memoizedSize, and -1 means not yet computed. The cache holds only while the
        // message is not changed after the first call.
        if ((memoized = this.memoizedSize) != -1) {
            return memoized;
        }
        final Serializable token = this.token;
        ByteString tokenBytes;
        // The String token is swapped for its encoded form and kept, so later size and write calls
        // skip re-encoding.
        if (token instanceof String) {
            tokenBytes = ByteString.copyFromUtf8((String)token);
            this.token = tokenBytes;
        }
        else {
            tokenBytes = (ByteString)token;
        }
        int size = 0;
        if (!tokenBytes.isEmpty()) {
            // this.token is passed here, and at this point it is the ByteString just stored.
            size = GeneratedMessageV3.computeStringSize(1, this.token);
        }
        if (!this.data.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(2, this.data);
        }
        // Each map entry is rebuilt as a MapEntry message from the shared prototype. It is counted
        // as a length-delimited field 3: the tag bytes, then the entry's length prefix and body.
        for (final Map.Entry entry : (Set<Map.Entry>)this.getSubs().getMap().entrySet()) {
            final MapEntry.Builder entryBuilder = MapDefaults.DEFAULT_ENTRY.newBuilderForType();
            entryBuilder.setKey(entry.getKey());
            entryBuilder.setValue(entry.getValue());
            final MapEntry mapEntry = entryBuilder.build();
            size += CodedOutputStream.computeTagSize(3) + CodedOutputStream.computeMessageSizeNoTag(mapEntry);
        }
        // Unknown fields kept from parsing are added, so the total matches what writeTo() emits.
        return this.memoizedSize = this.unknownFields.getSerializedSize() + size;
    }

    /**
     * Returns the String form, decoding the bytes once and storing the String so later calls skip
     * the decode.
     */
    public final String getToken() {
        final Serializable token = this.token;
        if (token instanceof String) {
            return (String)token;
        }
        final String decoded = ((ByteString)token).toStringUtf8();
        this.token = decoded;
        return decoded;
    }

    /**
     * Never returns null. A message without a map reports an empty one built from the entry
     * prototype.
     */
    public final MapField getSubs() {
        final MapField subs = this.subs;
        if (subs == null) {
            final MapEntry defaultEntry = MapDefaults.DEFAULT_ENTRY;
            return MapField.emptyMapField(defaultEntry);
        }
        return subs;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Options.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Options)) {
            // Non-Options arguments fall back to the superclass's generic comparison.
            return super.equals(other);
        }
        final Options options = (Options)other;
        // The token is compared in decoded form, so a message holding the String and one holding
        // the bytes compare equal.
        return this.getToken().equals(options.getToken()) && this.data.equals(options.data) && this.getSubs().equals(options.getSubs()) && this.unknownFields.equals(options.unknownFields);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final void writeTo(final CodedOutputStream output) throws IOException {
        // Writes fields 1, 2 and 3 and then the unknown fields. It skips empty values under the
        // same rules as getSerializedSize(), so the cached size matches the bytes written.
        final Serializable token = this.token;
        ByteString tokenBytes;
        if (token instanceof String) {
            tokenBytes = ByteString.copyFromUtf8((String)token);
            this.token = tokenBytes;
        }
        else {
            tokenBytes = (ByteString)token;
        }
        if (!tokenBytes.isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.token);
        }
        if (!this.data.isEmpty()) {
            output.writeBytes(2, this.data);
        }
        // Each map entry is written as a field-3 entry message, and an empty map writes nothing.
        GeneratedMessageV3.serializeStringMapTo(output, this.getSubs(), MapDefaults.DEFAULT_ENTRY, 3);
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int hashCode() {
        final int memoizedHash = this.memoizedHashCode;
        // 0 means not computed yet, so a hash that really works out to 0 is recomputed on every
        // call.
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        // The token and data are mixed in even when empty, while subs is mixed in only when it has
        // entries. Unknown fields come last.
        final int tokenHash = ((ProtocolDescriptors.connectRequestDescriptor.hashCode() + 779) * 37 + 1) * 53 + this.getToken().hashCode();
        int hash = (tokenHash * 37 + 2) * 53 + this.data.hashCode();
        if (!this.getSubs().getMap().isEmpty()) {
            hash = ((hash) * 37 + 3) * 53 + this.getSubs().hashCode();
        }
        return this.memoizedHashCode = (hash * 29 + this.unknownFields.hashCode());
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
    public final OptionsBuilder newBuilderForType() {
        // Goes through toBuilder() on the default instance, which yields an empty builder.
        return Options.DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final OptionsBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent argument is not used, and the builder is created without one.
        return new OptionsBuilder();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        final FieldAccessorTable connectRequestFieldAccessors = ProtocolDescriptors.connectRequestFieldAccessors;
        // Binds the reflective accessors to this class and its builder before the table is handed
        // out.
        connectRequestFieldAccessors.ensureFieldAccessorsInitialized(Options.class, OptionsBuilder.class);
        return connectRequestFieldAccessors;
    }

    @Override
    protected final MapField internalGetMapField(final int number) {
        // Field 3 is the only map field. Any other number throws.
        if (number == 3) {
            return this.getSubs();
        }
        throw new RuntimeException("Invalid map field number: " + number);
    }

    /**
     * Lets code in this package attach the unknown fields collected while parsing.
     */
    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }
}
