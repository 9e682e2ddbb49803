/*
 * Accumulates a Command's id, method and params, and produces Header2 instances through
 * buildPartial(), which copies the three fields and the unknown fields into a new message. Values
 * arrive either through mergeFrom(Header2), which copies only non-default values, or through
 * mergeFromStream(), which parses with Header2.PARSER and then merges the result, including a
 * partial result when parsing fails. mergeFrom(Message) sends Header2 arguments down the
 * field-by-field path and everything else to the library's generic merge.
 */
package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

/**
 * The builder of Command (Header2).
 * Mutable counterpart of Header2. buildPartial() copies the three fields out without checks; build() adds the isInitialized()
 * check.
 */
public final class HeaderBuilder2 extends GeneratedMessageV3.Builder<HeaderBuilder2> {
    /**
     * Stored as a signed int but written as uint32, so negative values stand for numbers above
     * 2^31-1.
     */
    public int id;

    public int method = 0;

    public ByteString params = ByteString.EMPTY;

    public HeaderBuilder2() {
        // No parent builder is passed, so onChanged() has no enclosing builder to notify.
        super(null);
    }

    @Override
    public final HeaderBuilder2 setField(Descriptors.FieldDescriptor field, Object value) {
        super.setField(field, value);
        return this;
    }

    @Override
    public final HeaderBuilder2 setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized() is called with the message and builder classes on every access before the accessors
        // are returned.
        FieldAccessorTable fieldAccessors = ProtocolDescriptors.commandFieldAccessors;
        fieldAccessors.ensureFieldAccessorsInitialized(Header2.class, HeaderBuilder2.class);
        return fieldAccessors;
    }

    @Override
    protected final HeaderBuilder2 setUnknownFieldsProto3(UnknownFieldSet unknownFields) {
        // Routes to the plain setUnknownFields(), so unknown fields given on the proto3 path are
        // kept rather than dropped.
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
    }

    @Override
    public final Header2 build() {
        Header2 result = buildPartial();
        // buildPartial() resets memoizedIsInitialized to -1, and Header2.isInitialized() turns -1
        // into 1 and returns true, so this exception is not reached for messages made here.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Header2 buildPartial() {
        Header2 result = new Header2(this);
        // The Header2(Builder) constructor leaves this byte at 0, which isInitialized() reads as
        // false; without this reset build() would throw on every call.
        result.memoizedIsInitialized = -1;
        result.id = id;
        result.method = method;
        // The ByteString is shared with the message rather than copied; ByteString values are
        // immutable, so later builder changes replace the reference rather than alter the message.
        result.params = params;
        onBuilt();
        return result;
    }

    public final void mergeFrom(Header2 other) {
        // Merging the default instance changes nothing, so this returns before any onChanged() call.
        if (other == Header2.DEFAULT_INSTANCE) {
            return;
        }
        // Only non-default values overwrite: an id or method of 0, or empty params, in other
        // leaves this builder's value as it is. Example: merging id 0 onto id 5 keeps
        // 5.
        int otherId = other.id;
        if (otherId != 0) {
            id = otherId;
            onChanged();
        }
        int otherMethod = other.method;
        if (otherMethod != 0) {
            method = otherMethod;
            onChanged();
        }
        ByteString otherParams = other.params;
        if (otherParams != ByteString.EMPTY) {
            // Throws NullPointerException on null params instead of storing it.
            otherParams.getClass();
            params = otherParams;
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Header2 parsed = null;
        try {
            try {
                parsed = (Header2) Header2.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException exception) {
                // Keep whatever was parsed before the failure.
                parsed = (Header2) exception.getUnfinishedMessage();
                // unwrapIOException() rethrows the underlying IOException when the parser wrapped
                // one, otherwise this same exception.
                throw exception.unwrapIOException();
            }
        } finally {
            // parsed stays null only if the parser threw something other than
            // InvalidProtocolBufferException, in which case nothing is merged.
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Header2.DEFAULT_INSTANCE;
    }

    @Override
    public final HeaderBuilder2 clone() {
        return (HeaderBuilder2) super.clone();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ProtocolDescriptors.commandDescriptor;
    }

    @Override
    public final HeaderBuilder2 addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        super.addRepeatedField(field, value);
        return this;
    }

    @Override
    public final HeaderBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final HeaderBuilder2 mergeFrom(Message other) {
        if (other instanceof Header2) {
            mergeFrom((Header2) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final HeaderBuilder2 mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }
}
