/*
 * Holds one RefreshResult message with two text fields, a flag and a number, and turns it to and
 * from protobuf wire form with ProfileBuilder and ProfileParser. The text fields are state shared
 * by two kinds of method. The getters store decoded Strings in them, while getSerializedSize() and
 * writeTo() store encoded ByteStrings. equals() and hashCode() compare decoded text, so the stored
 * form does not affect them. Size, hash and the initialization check are each computed once and
 * cached on the instance.
 */
package app.proto;

import java.io.IOException;
import java.io.Serializable;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UnknownFieldSet;

/**
 * The realtime protocol's RefreshResult message: client (1), version (2), expires (3) and ttl (4).
 * Message with four fields. Each string field holds either a String or its encoded ByteString form, and
 * each access converts it and caches the result in place.
 */
public final class Profile
    extends GeneratedMessageV3
{
    /**
     * Assigned in the static block at the end of the class, so it is still null while the
     * DEFAULT_INSTANCE initializer runs. The constructor does not touch it.
     */
    public static final ProfileParser PARSER;

    public static final Profile DEFAULT_INSTANCE = new Profile();

    /**
     * Volatile because getters and the size and write paths swap this between String and ByteString, and
     * other threads must see the swapped value.
     */
    public volatile Serializable client;
    public volatile Serializable version;
    /**
     * false and 0 are the defaults and are left off the wire, so after parsing they cannot be told
     * apart from an unset value.
     */
    public boolean expires;
    public int ttl;
    public byte memoizedIsInitialized;

    public Profile() {
        // -1 means the check has not run yet; isInitialized() caches 1 on its first call.
        this.memoizedIsInitialized = (byte)-1;
        this.client = "";
        this.version = "";
    }

    /**
     * Leaves every field at its Java default, including memoizedIsInitialized at 0, which
     * isInitialized() reads as false. The caller has to set the fields and reset
     * memoizedIsInitialized to -1 before the message is used.
     */
    public Profile(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Decodes a ByteString as UTF-8 once and stores the String, so later calls return it directly.
     */
    public final String getClient() {
        final Serializable client = this.client;
        if (client instanceof String) {
            return (String)client;
        }
        final String value = ((ByteString)client).toStringUtf8();
        this.client = value;
        return value;
    }

    /**
     * Same decode-and-cache step as getClient(), for field 2.
     */
    public final String getVersion() {
        final Serializable version = this.version;
        if (version instanceof String) {
            return (String)version;
        }
        final String value = ((ByteString)version).toStringUtf8();
        this.version = value;
        return value;
    }

    @Override
    public final ProfileBuilder toBuilder() {
        ProfileBuilder builder;
        // The default instance has nothing to copy, so it gets a fresh builder without a merge.
        if (this == Profile.DEFAULT_INSTANCE) {
            builder = new ProfileBuilder();
        }
        else {
            builder = new ProfileBuilder();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size is not computed yet. Once cached in memoizedSize it is never recomputed, so
        // fields must not change after this first call.
        final int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        // string fields are cached as their encoded bytes before measuring
        final Serializable client = this.client;
        ByteString clientBytes;
        if (client instanceof String) {
            clientBytes = ByteString.copyFromUtf8((String)client);
            this.client = clientBytes;
        }
        else {
            clientBytes = (ByteString)client;
        }
        int size = 0;
        // Empty strings, false and 0 are left out. This matches writeTo(), so the size equals the bytes
        // writeTo() writes.
        if (!clientBytes.isEmpty()) {
            // Counts the tag byte, the length varint and the bytes. For client "abc" this adds 1 +
            // 1 + 3 = 5.
            size = GeneratedMessageV3.computeStringSize(1, this.client);
        }
        final Serializable version = this.version;
        ByteString versionBytes;
        if (version instanceof String) {
            versionBytes = ByteString.copyFromUtf8((String)version);
            this.version = versionBytes;
        }
        else {
            versionBytes = (ByteString)version;
        }
        if (!versionBytes.isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.version);
        }
        if (this.expires) {
            // One tag byte and one value byte, so a true flag adds 2.
            size += CodedOutputStream.computeBoolSize(3, true);
        }
        final int ttl = this.ttl;
        // ttl is measured as unsigned 32-bit. For example, 300 needs a two-byte varint, so it adds
        // 3 with the tag. A negative int counts as a large unsigned value taking 5 bytes, 6 with
        // the tag.
        final int total = ttl != 0 ? size + CodedOutputStream.computeUInt32Size(4, ttl) : size;
        // Adds the size of the unknown fields kept in unknownFields.
        return this.memoizedSize = unknownFields.getSerializedSize() + total;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Profile.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Profile)) {
            // A non-Profile argument is left to the base class comparison.
            return super.equals(other);
        }
        final Profile profile = (Profile)other;
        // Text fields compare as decoded Strings, so a String and a ByteString with the same text
        // are equal.
        return this.getClient().equals(profile.getClient()) && this.getVersion().equals(profile.getVersion()) && this.expires == profile.expires && this.ttl == profile.ttl && this.unknownFields.equals(profile.unknownFields);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        // Encodes each text field once and stores the bytes, so repeated writes and
        // getSerializedSize() reuse the same ByteString.
        final Serializable client = this.client;
        ByteString clientBytes;
        if (client instanceof String) {
            clientBytes = ByteString.copyFromUtf8((String)client);
            this.client = clientBytes;
        }
        else {
            clientBytes = (ByteString)client;
        }
        if (!clientBytes.isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.client);
        }
        final Serializable version = this.version;
        ByteString versionBytes;
        if (version instanceof String) {
            versionBytes = ByteString.copyFromUtf8((String)version);
            this.version = versionBytes;
        }
        else {
            versionBytes = (ByteString)version;
        }
        if (!versionBytes.isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.version);
        }
        final boolean expires = this.expires;
        if (expires) {
            // Fields go out in ascending number order, followed by the unknown fields.
            codedOutputStream.writeBool(3, expires);
        }
        final int ttl = this.ttl;
        if (ttl != 0) {
            codedOutputStream.writeUInt32(4, ttl);
        }
        unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final int hashCode() {
        final int memoizedHashCode = this.memoizedHashCode;
        // 0 doubles as the not-computed marker, so a hash that comes out as 0 is recomputed on
        // each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = ((ProtocolDescriptors.refreshResultDescriptor.hashCode() + 779) * 37 + 1) * 53;
        hash = ((this.getClient().hashCode() + hash) * 37 + 2) * 53;
        hash = ((this.getVersion().hashCode() + hash) * 37 + 3) * 53;
        // expires goes through Internal.hashBoolean, and ttl is added directly after field 4's
        // number step.
        hash = (((Internal.hashBoolean(this.expires) + hash) * 37 + 4) * 53 + this.ttl) * 29;
        return this.memoizedHashCode = this.unknownFields.hashCode() + hash;
    }

    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // Nothing is checked for this message, so the first call records 1 and later calls return
        // true from the cache.
        this.memoizedIsInitialized = (byte)1;
        return true;
    }

    @Override
    public final ProfileBuilder newBuilderForType() {
        return Profile.DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final ProfileBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new ProfileBuilder();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        final FieldAccessorTable fieldAccessors = ProtocolDescriptors.refreshResultFieldAccessors;
        // Binds the reflective accessors to Profile and ProfileBuilder on first use.
        // Descriptor-based access goes through this table.
        fieldAccessors.ensureFieldAccessorsInitialized(Profile.class, ProfileBuilder.class);
        return fieldAccessors;
    }

    static {
        PARSER = new ProfileParser();
    }

    /**
     * Package-private so that code in this package that is not a subclass can set the protected
     * unknownFields field after parsing.
     */
    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }
}
