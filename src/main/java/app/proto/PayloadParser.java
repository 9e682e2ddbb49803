/*
 * Parses one Payload from a CodedInputStream, matching each tag against the seven known fields and
 * storing the value straight into the message's public fields, with strings stored as String.
 * Other fields go to an UnknownFieldSet, and reading stops at tag 0 or an end-group tag. A field
 * that appears twice keeps its last value, and on any failure the partly filled message is
 * attached to the InvalidProtocolBufferException thrown.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

/**
 * The parser of SubscribeRequest (Payload).
 * Tags are field << 3 | wire type. 10, 18 and 50 are length-delimited fields 1, 2 and 6; 24, 32,
 * 40 and 56 are varint fields 3, 4, 5 and 7.
 */
public final class PayloadParser extends AbstractParser<Payload> {
    @Override
    public final Payload parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Throws NullPointerException when the registry is null.
        extensionRegistry.getClass();
        Payload message = new Payload();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        int done = 0;
        while (done == 0) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            message.channel = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            message.token = input.readStringRequireUtf8();
                        } else if (tag == 24) {
                            // Any non-zero varint reads as true.
                            message.recover = input.readBool();
                        } else if (tag == 32) {
                            message.seq = input.readUInt32();
                        } else if (tag == 40) {
                            message.gen = input.readUInt32();
                        } else if (tag == 50) {
                            message.epoch = input.readStringRequireUtf8();
                        } else if (tag != 56) {
                            if (!unknownFields.mergeFieldFrom(tag, input)) {
                                done = 1;
                            }
                        } else {
                            // The unsigned value goes into a signed long, so values of 2^63 and
                            // above read as negative.
                            message.offset = input.readUInt64();
                        }
                    } else {
                        done = 1;
                    }
                } catch (InvalidProtocolBufferException exception) {
                    exception.setUnfinishedMessage(message);
                    throw exception;
                } catch (IOException ioException) {
                    // Plain I/O failures are wrapped so callers see one exception type, with the
                    // partial message attached.
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException);
                    wrapped.setUnfinishedMessage(message);
                    throw wrapped;
                }
            } catch (Throwable throwable) {
                // Unknown fields are attached before the rethrow as well, so the partial message
                // keeps them.
                message.setParsedUnknownFields(unknownFields.build());
                throw throwable;
            }
        }
        message.setParsedUnknownFields(unknownFields.build());
        return message;
    }
}
