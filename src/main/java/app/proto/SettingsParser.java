/*
 * Decodes one Settings message from a CodedInputStream, reading tags until the input ends and
 * storing each recognised field directly into a fresh Settings. Field 7 entries are parsed with
 * Publication.PARSER and appended to a list created here. Unrecognised tags go into an
 * UnknownFieldSet that is attached to the message whether parsing ends normally or fails. On
 * failure, the partly filled message travels on the InvalidProtocolBufferException, so
 * SettingsBuilder.mergeFromStream() can merge what was read.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

/**
 * The parser of SubscribeResult (Settings).
 * Reads one Settings message. Each tag is field number times 8 plus wire type, e.g. 58 = 7 * 8 + 2
 * for repeated field 7 and 72 = 9 * 8 + 0 for field 9.
 */
public final class SettingsParser extends AbstractParser<Settings> {
    @Override
    public final Settings parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
        try {
            final Settings settings = new Settings();
            // Throws NullPointerException at once when extensionRegistry is null.
            extensionRegistry.getClass();
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            // Bit 0 set means publications holds a new ArrayList that must be made unmodifiable before
            // the message leaves this method.
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        // Lets the checked parse exception be caught below.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // readTag() returns 0 at the end of input, which ends the loop.
                        final int tag = input.readTag();
                        if (tag != 0) {
                            // Tags 8, 16, 24, 32 and 40 are fields 1 to 5 as varints.
                            if (tag == 8) {
                                settings.expires = input.readBool();
                                continue;
                            }
                            if (tag == 16) {
                                settings.ttl = input.readUInt32();
                                continue;
                            }
                            if (tag == 24) {
                                settings.recoverable = input.readBool();
                                continue;
                            }
                            if (tag == 32) {
                                settings.seq = input.readUInt32();
                                continue;
                            }
                            if (tag == 40) {
                                settings.gen = input.readUInt32();
                                continue;
                            }
                            if (tag == 50) {
                                // Invalid UTF-8 makes this read throw. The epoch is stored as a
                                // String.
                                settings.epoch = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 58) {
                                // The list is created on the first field-7 entry only. A message
                                // without publications keeps the empty list from the constructor.
                                if (mutableBits == 0) {
                                    settings.publications = new ArrayList<>();
                                    mutableBits = 1;
                                }
                                settings.publications.add(input.readMessage(Publication.PARSER, extensionRegistry));
                                continue;
                            }
                            if (tag == 64) {
                                settings.recovered = input.readBool();
                                continue;
                            }
                            if (tag == 72) {
                                settings.offset = input.readUInt64();
                                continue;
                            }
                            // Unknown tags are copied into the set. A false return, as for an
                            // end-group tag, ends the loop.
                            if (unknownFields.mergeFieldFrom(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message rides on the exception for the caller to
                        // merge.
                        e.setUnfinishedMessage(settings);
                        throw e;
                    } catch (IOException ex) {
                        // Other I/O errors are wrapped so callers see one exception type that
                        // carries the unfinished message.
                        final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex);
                        wrapped.setUnfinishedMessage(settings);
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    // Even on failure the list is sealed and the unknown fields are attached, so
                    // the unfinished message matches the shape of a finished one.
                    if (mutableBits != 0) {
                        settings.publications = Collections.unmodifiableList(settings.publications);
                    }
                    settings.setParsedUnknownFields(unknownFields.build());
                    throw e;
                }
            }
            if (mutableBits != 0) {
                settings.publications = Collections.unmodifiableList(settings.publications);
            }
            settings.setParsedUnknownFields(unknownFields.build());
            return settings;
        } catch (Throwable undeclared) {
            // Lets checked exceptions leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type parameter is erased, so the throwable leaves unchanged, checked or not.
        throw (T) thrown;
    }
}
