/*
 * Decodes a Reply message from a CodedInputStream into a new Record, one tag at a time. The id and
 * result fields are read in place. The nested Error is read with Error.PARSER and merged with any
 * Error already read. Every other tag is kept in an UnknownFieldSet that is attached in a finally
 * block. On failure the partly filled Record travels in the thrown InvalidProtocolBufferException,
 * where RecordBuilder.mergeFromStream merges it before rethrowing.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

/**
 * The parser of Reply (Record).
 * Reads a Record tag by tag. It stops on tag 0 or when unknownFields.mergeFieldFrom rejects a tag.
 */
public final class RecordParser extends AbstractParser<Record>
{
    @Override
    public final Record parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
        try {
            final Record record = new Record();
            // Throws NullPointerException when no registry is passed. The same registry is handed
            // to Error.PARSER below.
            extensionRegistry.getClass();
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            int done = 0;
            try {
                while (done == 0) {
                    try {
                        // lets the checked catch clauses below compile
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // readTag() returns 0 at the end of input, which ends the loop.
                        final int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 with wire type 0 (varint). Tags 18 and 26 are
                            // fields 2 and 3 with wire type 2 (length-delimited).
                            if (tag == 8) {
                                // A repeated id keeps its last value. A value above
                                // Integer.MAX_VALUE read as unsigned 32-bit lands here as a
                                // negative int.
                                record.id = input.readUInt32();
                                continue;
                            }
                            if (tag == 18) {
                                // A second field-2 entry is merged into the first rather than
                                // replacing it. For example, an Error with one field set followed
                                // by an Error with another field set ends with both set.
                                final Error current = record.error;
                                ErrorBuilder errorBuilder;
                                if (current != null) {
                                    errorBuilder = current.toBuilder();
                                }
                                else {
                                    errorBuilder = null;
                                }
                                // record.error briefly holds only the newly read value. When an
                                // earlier value exists it is replaced below.
                                final Error parsed = record.error = (Error)input.readMessage(Error.PARSER, extensionRegistry);
                                if (errorBuilder != null) {
                                    errorBuilder.mergeFrom(parsed);
                                    record.error = errorBuilder.buildPartial();
                                }
                                continue;
                            }
                            if (tag == 26) {
                                // A later field-3 entry replaces an earlier one.
                                record.result = input.readBytes();
                                continue;
                            }
                            // Returns false for an end-group tag, which stops the loop just as tag
                            // 0 does.
                            if (unknownFields.mergeFieldFrom(tag, input)) {
                                continue;
                            }
                        }
                        done = 1;
                    }
                    catch (final InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(record);
                        throw e;
                    }
                    catch (final IOException ex) {
                        final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex);
                        wrapped.setUnfinishedMessage(record);
                        throw wrapped;
                    }
                }
            }
            finally {
                // Runs on failure too, so the unfinished Record in the exception already carries
                // the unknown fields read so far.
                record.setParsedUnknownFields(unknownFields.build());
            }
            return record;
        }
        catch (final Throwable t) {
            // Rethrows the InvalidProtocolBufferException without wrapping it, so callers can
            // still read its unfinished message.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
