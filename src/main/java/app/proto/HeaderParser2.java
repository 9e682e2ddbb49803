/*
 * Parses one Header2 from a CodedInputStream by reading tags until end of input or an end-group
 * tag, storing fields 1 to 3 and collecting every other field in an UnknownFieldSet. When a field
 * repeats, the last value read wins. The unknown fields are attached to the message on success and
 * also before any exception leaves, so a partial message handed back through the exception still
 * carries them.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

/**
 * The parser of Command (Header2).
 * Reads a Header2 from the wire. A tag is field << 3 | wire type: 8 is field 1 and 16 is field 2
 * as varints, and 26 (3 << 3 | 2) is length-delimited field 3.
 */
public final class HeaderParser2 extends AbstractParser<Header2> {
    @Override
    public final Header2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Fails with NullPointerException when no registry is passed.
        extensionRegistry.getClass();
        Header2 message = new Header2();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        int done = 0;
        while (done == 0) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            message.id = input.readUInt32();
                        } else if (tag == 16) {
                            // The raw number is kept, so values that name no MethodType constant
                            // survive a round trip.
                            message.method = input.readEnum();
                        } else if (tag != 26) {
                            // mergeFieldFrom() returns false for an end-group tag, which ends the
                            // loop.
                            if (!unknownFields.mergeFieldFrom(tag, input)) {
                                done = 1;
                            }
                        } else {
                            message.params = input.readBytes();
                        }
                    } else {
                        done = 1;
                    }
                } catch (InvalidProtocolBufferException exception) {
                    exception.setUnfinishedMessage(message);
                    throw exception;
                } catch (IOException ioException) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException);
                    wrapped.setUnfinishedMessage(message);
                    throw wrapped;
                }
            } catch (Throwable throwable) {
                message.setParsedUnknownFields(unknownFields.build());
                throw throwable;
            }
        }
        message.setParsedUnknownFields(unknownFields.build());
        return message;
    }
}
