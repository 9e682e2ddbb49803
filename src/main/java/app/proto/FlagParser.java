/*
 * Decodes a Flag from a protobuf stream. It reads tags until the input ends, stores field 1 as
 * resubscribe and keeps every other field in an unknown-field set. On a failure it attaches the
 * partly built message and the unknown fields read so far before rethrowing, so a caller such as
 * FlagBuilder.parseAndMerge can still merge them.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.AbstractParser;

import java.io.IOException;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

/**
 * The parser of Unsub (Flag).
 */
public final class FlagParser extends AbstractParser<Flag> {
    @Override
    public final Flag parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        UnknownFieldSet.Builder unknownFields;
        Flag flag;
        try {
            flag = new Flag();
            // Throws NullPointerException at once when no registry is passed.
            extensionRegistry.getClass();
            unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Lets the compiler accept the catch of InvalidProtocolBufferException below.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.readTag();
                        // Zero, or a tag that unknownFields.mergeFieldFrom declines, ends the loop and returns
                        // the message.
                        if (tag != 0) {
                            // Tag 8 is field 1 with the varint wire type. A repeated occurrence
                            // overwrites the earlier value, so the last one wins.
                            if (tag == 8) {
                                flag.resubscribe = input.readBool();
                                continue;
                            }
                            if (unknownFields.mergeFieldFrom(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(flag);
                        throw e;
                    } catch (IOException e) {
                        // Stream errors are wrapped so that they carry the unfinished message,
                        // just as decoding errors do.
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e);
                        exception.setUnfinishedMessage(flag);
                        throw exception;
                    }
                } catch (Throwable th) {
                    flag.setParsedUnknownFields(unknownFields.build());
                    throw th;
                }
            }
            flag.setParsedUnknownFields(unknownFields.build());
            return flag;
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
