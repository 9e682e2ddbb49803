/*
 * Decodes a ClientInfo message from a CodedInputStream into a new Header, one tag at a time. Known
 * tags fill fields directly, and anything else is kept in an UnknownFieldSet. That set is attached
 * to the Header in a finally block, so both a finished and a partly read message carry it. On
 * failure the partly filled Header travels in the thrown InvalidProtocolBufferException, where
 * HeaderBuilder.mergeFromStream picks it up.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

/**
 * The parser of ClientInfo (Header).
 * Reads a Header tag by tag. It stops on tag 0 or when unknownFields.mergeFieldFrom rejects a tag.
 */
public final class HeaderParser extends AbstractParser<Header>
{
    @Override
    public final Header parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
        try {
            final Header header = new Header();
            // Throws NullPointerException when no registry is passed.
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
                            // A tag is the field number times 8 plus the wire type. So 10, 18, 26
                            // and 34 are fields 1 to 4 with wire type 2 (length-delimited). A
                            // field seen twice keeps its last value.
                            if (tag == 10) {
                                // Fails with InvalidProtocolBufferException when the bytes are not
                                // valid UTF-8.
                                header.user = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 18) {
                                header.client = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 26) {
                                header.connInfo = input.readBytes();
                                continue;
                            }
                            if (tag == 34) {
                                header.chanInfo = input.readBytes();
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
                        e.setUnfinishedMessage(header);
                        throw e;
                    }
                    catch (final IOException ex) {
                        // Other stream errors are wrapped so that they too carry the partly read
                        // Header.
                        final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex);
                        wrapped.setUnfinishedMessage(header);
                        throw wrapped;
                    }
                }
            }
            finally {
                header.setParsedUnknownFields(unknownFields.build());
            }
            return header;
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
