/*
 * Collects Profile's client, version, expires and ttl and builds a Profile from them.
 * mergeFrom(Profile) folds in non-default values, mergeFrom(CodedInputStream) parses with
 * Profile.PARSER and folds in that result, and build runs buildPartial and then checks
 * isInitialized.
 */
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
 * The builder of RefreshResult (Profile).
 * Builder for Profile. Merges copy only the non-empty fields.
 */
public final class ProfileBuilder extends GeneratedMessageV3.Builder<ProfileBuilder> {
    public Serializable client = "";
    public Serializable version = "";
    public boolean expires;
    public int ttl;

    public final void mergeFrom(Profile profile) {
        if (profile == Profile.DEFAULT_INSTANCE) {
            return;
        }
        if (!profile.getClient().isEmpty()) {
            this.client = profile.client;
        }
        if (!profile.getVersion().isEmpty()) {
            this.version = profile.version;
        }
        // A merge can only set expires to true; merging a Profile whose expires is false leaves an
        // earlier true in place.
        if (profile.expires) {
            this.expires = true;
        }
        if (profile.ttl != 0) {
            this.ttl = profile.ttl;
        }
        mergeUnknownFields(profile.getUnknownFields());
        onChanged();
    }

    @Override
    public final Profile buildPartial() {
        Profile profile = new Profile(this);
        // -1 marks initialization as not yet checked, so isInitialized in build computes it
        // afresh.
        profile.memoizedIsInitialized = (byte) -1;
        profile.client = this.client;
        profile.version = this.version;
        profile.expires = this.expires;
        profile.ttl = this.ttl;
        onBuilt();
        return profile;
    }

    @Override
    public final Profile build() {
        Profile profile = buildPartial();
        if (profile.isInitialized()) {
            return profile;
        }
        // On a failed check build throws instead of returning the partial profile; buildPartial
        // skips the check.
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
                // Fields parsed before the error are still merged, so the builder holds the
                // partial profile when the IOException escapes.
                mergeFrom((Profile) e.getUnfinishedMessage());
            }
            throw e.unwrapIOException();
        }
        return this;
    }
}
