/*
 * Turns wire bytes into a Profile by reading tags until the input ends, storing known fields
 * directly and gathering the rest as unknown fields.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

/**
 * The parser of RefreshResult (Profile).
 * Reads Profile: tags 10 and 18 are the two strings, 24 is expires and 32 is ttl.
 */
public final class ProfileParser extends AbstractParser<Profile> {
    @Override
    public final Profile parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Throws NullPointerException at once when the registry is null, before any input is read.
        extensionRegistry.getClass();
        Profile profile = new Profile();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is field number times 8 plus wire type, e.g. 24 is field 3 as a varint; a
                // repeated tag overwrites the earlier value, and 0 means end of input.
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    profile.client = input.readStringRequireUtf8();
                } else if (tag == 18) {
                    profile.version = input.readStringRequireUtf8();
                } else if (tag == 24) {
                    profile.expires = input.readBool();
                } else if (tag == 32) {
                    profile.ttl = input.readUInt32();
                } else if (!unknownFields.mergeFieldFrom(tag, input)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(profile);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so callers see one exception type, carrying the partial
            // profile for ProfileBuilder to merge.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(profile);
        } finally {
            // Set in finally, so a failed parse still attaches the unknown fields read so far.
            profile.setParsedUnknownFields(unknownFields.build());
        }
        return profile;
    }
}
