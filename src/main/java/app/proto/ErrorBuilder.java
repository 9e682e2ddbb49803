/*
 * Accumulates Error fields and turns them into an Error. Input is merged from another Error or
 * from wire bytes, which Error.PARSER parses before they are merged the same way; buildPartial and
 * build copy the two public fields into a new message.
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
 * Builder for Error. Merges copy only a non-zero code and a non-empty message.
 */
public final class ErrorBuilder extends GeneratedMessageV3.Builder<ErrorBuilder> {
    public int code;
    public Serializable message = "";

    public final void mergeFrom(Error error) {
        // Identity test: the shared default has nothing to merge.
        if (error == Error.DEFAULT_INSTANCE) {
            return;
        }
        // A zero code or empty message never overwrites; merging code 0 into a builder holding 5
        // keeps 5.
        if (error.code != 0) {
            this.code = error.code;
        }
        if (!error.getMessage().isEmpty()) {
            // The raw field is copied, so a still-undecoded ByteString passes through unchanged.
            this.message = error.message;
        }
        mergeUnknownFields(error.getUnknownFields());
        onChanged();
    }

    @Override
    public final Error buildPartial() {
        Error error = new Error(this);
        error.code = this.code;
        error.message = this.message;
        onBuilt();
        return error;
    }

    @Override
    public final Error build() {
        return buildPartial();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Error.DEFAULT_INSTANCE;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Error.DEFAULT_INSTANCE.internalGetFieldAccessorTable();
    }

    @Override
    public final ErrorBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        try {
            mergeFrom(Error.PARSER.parsePartialFrom(input, extensionRegistry));
        } catch (InvalidProtocolBufferException e) {
            if (e.getUnfinishedMessage() != null) {
                mergeFrom((Error) e.getUnfinishedMessage());
            }
            // Fields read before the failure are merged first, then the underlying IOException is
            // rethrown unwrapped when there is one, so the builder keeps the partial data.
            throw e.unwrapIOException();
        }
        return this;
    }
}
