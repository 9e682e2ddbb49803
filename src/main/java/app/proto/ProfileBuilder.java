package app.proto;

import java.io.IOException;
import java.io.Serializable;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

/**
 * Builder for Profile. Merges copy only the non-empty fields.
 */
public final class ProfileBuilder extends GeneratedMessageV3.Builder<ProfileBuilder> {
    public Serializable firstName = "";
    public Serializable lastName = "";
    public boolean active;
    public int level;

    public final void mergeFrom(Profile profile) {
        if (profile == Profile.DEFAULT_INSTANCE) {
            return;
        }
        if (!profile.getFirstName().isEmpty()) {
            this.firstName = profile.firstName;
        }
        if (!profile.getLastName().isEmpty()) {
            this.lastName = profile.lastName;
        }
        if (profile.active) {
            this.active = true;
        }
        if (profile.level != 0) {
            this.level = profile.level;
        }
        mergeUnknownFields(profile.getUnknownFields());
        onChanged();
    }

    @Override
    public final Profile buildPartial() {
        Profile profile = new Profile(this);
        profile.memoizedIsInitialized = (byte) -1;
        profile.firstName = this.firstName;
        profile.lastName = this.lastName;
        profile.active = this.active;
        profile.level = this.level;
        onBuilt();
        return profile;
    }

    @Override
    public final Profile build() {
        Profile profile = buildPartial();
        if (profile.isInitialized()) {
            return profile;
        }
        throw newUninitializedMessageException(profile);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Profile.DEFAULT_INSTANCE;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Profile.DEFAULT_INSTANCE.internalGetFieldAccessorTable();
    }

    @Override
    public final ProfileBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        try {
            mergeFrom(Profile.PARSER.parsePartialFrom(input, extensionRegistry));
        } catch (InvalidProtocolBufferException e) {
            if (e.getUnfinishedMessage() != null) {
                mergeFrom((Profile) e.getUnfinishedMessage());
            }
            throw e.unwrapIOException();
        }
        return this;
    }
}
