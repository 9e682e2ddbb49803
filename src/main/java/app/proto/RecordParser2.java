/*
 * Decodes a ConnectResult from a protobuf stream into a new ProtoMessage, one tag at a time, until
 * the input ends. Fields 1 to 5 fill client, version, expires, ttl and data, field 6 adds entries
 * to the subs map, and any other field is kept as an unknown field. Like FlagParser, it attaches
 * the partial message and the unknown fields read so far to any error before rethrowing, so a
 * builder can still merge what was read.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.AbstractParser;

import java.io.IOException;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

/**
 * The parser of ConnectResult (ProtoMessage).
 */
public final class RecordParser2 extends AbstractParser<ProtoMessage> {
    @Override
    public final ProtoMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        ProtoMessage protoMessage;
        UnknownFieldSet.Builder unknownFields;
        try {
            protoMessage = new ProtoMessage();
            extensionRegistry.getClass();
            unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            // The map is created only on the first field-6 entry. One map then collects every
            // entry, and none is created when field 6 never appears.
            boolean mapCreated = false;
            while (!done) {
                try {
                    try {
                        // Lets the compiler accept the catch of InvalidProtocolBufferException below.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.readTag();
                        if (tag != 0) {
                            // A tag is the field number times 8 plus the wire type. Here 10, 18
                            // and 42 are the length-delimited fields 1, 2 and 5, and 24 and 32 are
                            // the varint fields 3 and 4. A repeated scalar overwrites the earlier
                            // value, so the last occurrence wins.
                            if (tag == 10) {
                                // Bytes that are not valid UTF-8 are rejected with an
                                // InvalidProtocolBufferException.
                                protoMessage.client = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 18) {
                                protoMessage.version = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 24) {
                                protoMessage.expires = input.readBool();
                                continue;
                            }
                            if (tag == 32) {
                                // The value is read as an unsigned 32-bit number but stored in an
                                // int, so values above 2147483647 appear negative.
                                protoMessage.ttl = input.readUInt32();
                                continue;
                            }
                            if (tag == 42) {
                                protoMessage.data = input.readBytes();
                                continue;
                            }
                            if (tag == 50) {
                                if (!mapCreated) {
                                    protoMessage.subs = MapField.newMapField(RecordMapDefaults.defaults);
                                    mapCreated = true;
                                }
                                // Each entry is a nested message parsed with the prototype's
                                // parser. A missing key or value takes the prototype's default: an
                                // empty string, or Settings.DEFAULT_INSTANCE.
                                MapEntry entry = (MapEntry) input.readMessage((Parser) RecordMapDefaults.defaults.getParserForType(), extensionRegistry);
                                // put replaces any earlier entry with the same key, so with
                                // duplicate keys the last entry wins.
                                protoMessage.subs.getMutableMap().put(entry.getKey(), entry.getValue());
                                continue;
                            }
                            // mergeFieldFrom returns false on an end-group tag, which stops the
                            // loop just as tag 0 does.
                            if (unknownFields.mergeFieldFrom(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(protoMessage);
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e);
                        exception.setUnfinishedMessage(protoMessage);
                        throw exception;
                    }
                } catch (Throwable th) {
                    protoMessage.setParsedUnknownFields(unknownFields.build());
                    throw th;
                }
            }
            protoMessage.setParsedUnknownFields(unknownFields.build());
            return protoMessage;
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
