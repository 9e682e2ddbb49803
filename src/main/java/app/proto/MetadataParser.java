/*
 * Parses an Options message: field 1 as a UTF-8 checked string, field 2 as raw bytes, and each
 * field 3 record as one nested key-value entry added to the subs map, with all other fields kept
 * as unknown fields. It follows the same loop and failure handling as the other parsers: reading
 * stops at tag 0 or an end-group tag, and the partially filled Options travels with any exception.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

/**
 * The parser of ConnectRequest (Options).
 * Reads Options: tag 10 is token (field 1), 18 is data (field 2) and 26 is one entry of the subs
 * map (field 3).
 */
public final class MetadataParser extends AbstractParser<Options> {
    @Override
    public final Options parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        extensionRegistry.getClass();
        Options options = new Options();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean subsCreated = false;
        int done = 0;
        while (done == 0) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            // readStringRequireUtf8() throws InvalidProtocolBufferException on
                            // malformed UTF-8, so a bad token ends the parse.
                            options.token = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            options.data = input.readBytes();
                        } else if (tag != 26) {
                            if (!unknownFields.mergeFieldFrom(tag, input)) {
                                done = 1;
                            }
                        } else {
                            // The map field is created on its first entry.
                            if (!subsCreated) {
                                // This runs at most once per parse. Input without tag 26 leaves
                                // map as the Options constructor set it.
                                options.subs = MapField.newMapField(MapDefaults.DEFAULT_ENTRY);
                                subsCreated = true;
                            }
                            // Each entry is a length-delimited nested message parsed with the
                            // default entry's parser, which supplies the key and value types.
                            MapEntry entry = (MapEntry) input.readMessage((Parser) MapDefaults.DEFAULT_ENTRY.getParserForType(), extensionRegistry);
                            // put() means a key that appears twice keeps the value of its last
                            // entry.
                            options.subs.getMutableMap().put(entry.getKey(), entry.getValue());
                        }
                    } else {
                        done = 1;
                    }
                } catch (InvalidProtocolBufferException exception) {
                    exception.setUnfinishedMessage(options);
                    throw exception;
                } catch (IOException ioException) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException);
                    wrapped.setUnfinishedMessage(options);
                    throw wrapped;
                }
            } catch (Throwable throwable) {
                // Attaching unknown fields here, before the rethrow, keeps them on the unfinished
                // Options carried by the exception.
                options.setParsedUnknownFields(unknownFields.build());
                throw throwable;
            }
        }
        options.setParsedUnknownFields(unknownFields.build());
        return options;
    }
}
