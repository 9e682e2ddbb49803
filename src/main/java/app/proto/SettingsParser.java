package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import O4.k_2;
import y4.I1_2;
import y4.e_2;
import y4.n1;
import y4.p2_2;
import y4.s2_2;

/**
 * Reads one Settings message. Each tag is field number times 8 plus wire type, e.g. 58 = 7 * 8 + 2
 * for repeated field 7 and 72 = 9 * 8 + 0 for field 9.
 */
public final class SettingsParser extends e_2 {
    @Override
    public final Object a(final k_2 codedInputStream, final n1 extensionRegistryLite) {
        try {
            final Settings settings = new Settings();
            extensionRegistryLite.getClass();
            final p2_2 unknownFields = s2_2.h();
            boolean done = false;
            // Bit 0 set means items holds a new ArrayList that must be made unmodifiable before
            // the message leaves this method.
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        // Lets the checked parse exception be caught below.
                        if (false) {
                            throw (I1_2) null;
                        }
                        final int tag = codedInputStream.J();
                        // A zero tag, or a tag that unknownFields declines, sets done and ends the
                        // loop.
                        if (tag != 0) {
                            if (tag == 8) {
                                settings.enabled = codedInputStream.p();
                                continue;
                            }
                            if (tag == 16) {
                                settings.limit = codedInputStream.K();
                                continue;
                            }
                            if (tag == 24) {
                                settings.verbose = codedInputStream.p();
                                continue;
                            }
                            if (tag == 32) {
                                settings.priority = codedInputStream.K();
                                continue;
                            }
                            if (tag == 40) {
                                settings.retries = codedInputStream.K();
                                continue;
                            }
                            if (tag == 50) {
                                settings.label = codedInputStream.I();
                                continue;
                            }
                            if (tag == 58) {
                                // The list is created on the first field-7 entry only. A message
                                // without items keeps the empty list from the constructor.
                                if (mutableBits == 0) {
                                    settings.items = new ArrayList<>();
                                    mutableBits = 1;
                                }
                                settings.items.add(codedInputStream.A(SettingsItem.PARSER, extensionRegistryLite));
                                continue;
                            }
                            if (tag == 64) {
                                settings.active = codedInputStream.p();
                                continue;
                            }
                            if (tag == 72) {
                                settings.timestamp = codedInputStream.L();
                                continue;
                            }
                            if (unknownFields.s(tag, codedInputStream)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (I1_2 e) {
                        // The partly filled message travels with the exception, so mergeFromStream
                        // can keep the fields read before the failure.
                        e.j = settings;
                        throw e;
                    } catch (IOException ex) {
                        final I1_2 wrapped = new I1_2(ex);
                        wrapped.j = settings;
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    // Seal the list and unknown fields on the failure path too, because the
                    // partial message escapes with the exception.
                    if (mutableBits != 0) {
                        settings.items = Collections.unmodifiableList(settings.items);
                    }
                    settings.l = unknownFields.b();
                    throw e;
                }
            }
            if (mutableBits != 0) {
                settings.items = Collections.unmodifiableList(settings.items);
            }
            settings.l = unknownFields.b();
            return settings;
        } catch (Throwable undeclared) {
            // rethrow lets a checked throwable leave without a throws clause. Its RuntimeException
            // return type lets it be used in a throw statement.
            throw rethrow(undeclared);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
