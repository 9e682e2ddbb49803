package app.proto;

import java.io.IOException;

import O4.k_2;
import y4.I1_2;
import y4.e_2;
import y4.n1;
import y4.p2_2;
import y4.s2_2;

/**
 * Reads a Header tag by tag. It stops on tag 0 or when unknownFields.s rejects a tag.
 */
public final class HeaderParser extends e_2
{
    @Override
    public final Object a(final k_2 input, final n1 extensionRegistry) {
        try {
            final Header header = new Header();
            // A null registry throws NullPointerException here, before any input is read.
            extensionRegistry.getClass();
            final p2_2 unknownFields = s2_2.h();
            int done = 0;
            try {
                while (done == 0) {
                    try {
                        // lets the checked catch clauses below compile
                        if (false) {
                            throw (I1_2) null;
                        }
                        final int tag = input.J();
                        if (tag != 0) {
                            // A tag is the field number shifted left 3, plus the wire type. 10,
                            // 18, 26 and 34 are fields 1 to 4, all length-delimited.
                            if (tag == 10) {
                                header.headerName = input.I();
                                continue;
                            }
                            if (tag == 18) {
                                header.headerValue = input.I();
                                continue;
                            }
                            if (tag == 26) {
                                header.prefix = input.q();
                                continue;
                            }
                            if (tag == 34) {
                                header.suffix = input.q();
                                continue;
                            }
                            // Any other tag is kept as an unknown field.
                            if (unknownFields.s(tag, input)) {
                                continue;
                            }
                        }
                        done = 1;
                    }
                    catch (final I1_2 e) {
                        // Attaches the partly filled message so a caller can keep what was read
                        // before the failure.
                        e.j = header;
                        throw e;
                    }
                    catch (final IOException ex) {
                        final I1_2 wrapped = new I1_2(ex);
                        wrapped.j = header;
                        throw wrapped;
                    }
                }
            }
            finally {
                // Runs on failure as well, so even a partial message carries the unknown fields
                // read so far.
                header.l = unknownFields.b();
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
