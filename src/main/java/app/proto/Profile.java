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
 * Message with four fields. Each string field holds either a String or its encoded ByteString form, and
 * each access converts it and caches the result in place.
 */
public final class Profile
    extends GeneratedMessageV3
{
    public static final ProfileParser PARSER;

    public static final Profile DEFAULT_INSTANCE = new Profile();

    /**
     * Volatile because getters and the size and write paths swap this between String and ByteString, and
     * other threads must see the swapped value.
     */
    public volatile Serializable firstName;
    public volatile Serializable lastName;
    public boolean active;
    public int level;
    public byte memoizedIsInitialized;

    public Profile() {
        // -1 means the check has not run yet; isInitialized() caches 1 on its first call.
        this.memoizedIsInitialized = (byte)-1;
        this.firstName = "";
        this.lastName = "";
    }

    public Profile(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public final String getFirstName() {
        final Serializable firstName = this.firstName;
        if (firstName instanceof String) {
            return (String)firstName;
        }
        // Decodes once and stores the String so later reads return it directly.
        final String value = ((ByteString)firstName).toStringUtf8();
        this.firstName = value;
        return value;
    }

    public final String getLastName() {
        final Serializable lastName = this.lastName;
        if (lastName instanceof String) {
            return (String)lastName;
        }
        final String value = ((ByteString)lastName).toStringUtf8();
        this.lastName = value;
        return value;
    }

    @Override
    public final ProfileBuilder toBuilder() {
        ProfileBuilder builder;
        // The default instance needs no merge because a fresh builder already matches it.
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
        final int k = this.memoizedSize;
        if (k != -1) {
            return k;
        }
        // string fields are cached as their encoded bytes before measuring
        final Serializable firstName = this.firstName;
        ByteString firstNameBytes;
        if (firstName instanceof String) {
            firstNameBytes = ByteString.copyFromUtf8((String)firstName);
            this.firstName = firstNameBytes;
        }
        else {
            firstNameBytes = (ByteString)firstName;
        }
        int n = 0;
        // Empty strings, false and 0 are left out. This matches writeTo(), so the size equals the bytes
        // writeTo() writes.
        if (!firstNameBytes.isEmpty()) {
            n = GeneratedMessageV3.computeStringSize(1, this.firstName);
        }
        final Serializable lastName = this.lastName;
        ByteString lastNameBytes;
        if (lastName instanceof String) {
            lastNameBytes = ByteString.copyFromUtf8((String)lastName);
            this.lastName = lastNameBytes;
        }
        else {
            lastNameBytes = (ByteString)lastName;
        }
        if (!lastNameBytes.isEmpty()) {
            n += GeneratedMessageV3.computeStringSize(2, this.lastName);
        }
        if (this.active) {
            n += CodedOutputStream.computeBoolSize(3, true);
        }
        final int level = this.level;
        final int n2 = level != 0 ? n + CodedOutputStream.computeUInt32Size(4, level) : n;
        // Adds the size of the unknown fields kept in unknownFields.
        return this.memoizedSize = unknownFields.getSerializedSize() + n2;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Profile.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Profile)) {
            return super.equals(o);
        }
        final Profile profile = (Profile)o;
        // Compares decoded strings, so a String and its encoded form count as equal.
        return this.getFirstName().equals(profile.getFirstName()) && this.getLastName().equals(profile.getLastName()) && this.active == profile.active && this.level == profile.level && this.unknownFields.equals(profile.unknownFields);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        final Serializable firstName = this.firstName;
        ByteString firstNameBytes;
        if (firstName instanceof String) {
            firstNameBytes = ByteString.copyFromUtf8((String)firstName);
            this.firstName = firstNameBytes;
        }
        else {
            firstNameBytes = (ByteString)firstName;
        }
        if (!firstNameBytes.isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.firstName);
        }
        final Serializable lastName = this.lastName;
        ByteString lastNameBytes;
        if (lastName instanceof String) {
            lastNameBytes = ByteString.copyFromUtf8((String)lastName);
            this.lastName = lastNameBytes;
        }
        else {
            lastNameBytes = (ByteString)lastName;
        }
        if (!lastNameBytes.isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.lastName);
        }
        final boolean active = this.active;
        if (active) {
            codedOutputStream.writeBool(3, active);
        }
        final int level = this.level;
        if (level != 0) {
            codedOutputStream.writeUInt32(4, level);
        }
        // Unknown fields are written last, after fields 1 to 4.
        unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final int hashCode() {
        final int memoizedHashCode = this.memoizedHashCode;
        // 0 means not computed yet, so a hash that really is 0 is recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field folds in its number: (hash * 37 + field number) * 53, and then the field's
        // value is added.
        int hash = ((ProtocolDescriptors.refreshResultDescriptor.hashCode() + 779) * 37 + 1) * 53;
        hash = ((this.getFirstName().hashCode() + hash) * 37 + 2) * 53;
        hash = ((this.getLastName().hashCode() + hash) * 37 + 3) * 53;
        hash = (((Internal.hashBoolean(this.active) + hash) * 37 + 4) * 53 + this.level) * 29;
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
        // No field is required, so the check always passes and caches 1.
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
        // Binds the shared accessor table to this message and builder pair before returning it.
        fieldAccessors.ensureFieldAccessorsInitialized(Profile.class, ProfileBuilder.class);
        return fieldAccessors;
    }

    static {
        PARSER = new ProfileParser();
    }

    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }
}
