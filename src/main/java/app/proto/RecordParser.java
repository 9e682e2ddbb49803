package app.proto;

import java.io.IOException;

import O4.k_2;
import y4.I1_2;
import y4.e_2;
import y4.n1;
import y4.p2_2;
import y4.s2_2;

/**
 * Reads a Record tag by tag. It stops on tag 0 or when unknownFields.s rejects a tag.
 */
public final class RecordParser extends e_2
{
    @Override
    public final Object a(final k_2 input, final n1 extensionRegistry) {
        try {
            final Record record = new Record();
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
                            // 8 is field 1 as a varint. 18 and 26 are fields 2 and 3,
                            // length-delimited.
                            if (tag == 8) {
                                record.count = input.K();
                                continue;
                            }
                            if (tag == 18) {
                                // When field 2 appears again, the new value is merged into the
                                // earlier one instead of replacing it.
                                final Detail current = record.detail;
                                DetailBuilder detailBuilder;
                                if (current != null) {
                                    detailBuilder = current.d();
                                }
                                else {
                                    detailBuilder = null;
                                }
                                // record.detail briefly holds only the newly read value. When an
                                // earlier value exists it is replaced below.
                                final Detail parsed = record.detail = (Detail)input.A(Detail.PARSER, extensionRegistry);
                                if (detailBuilder != null) {
                                    detailBuilder.mergeFrom(parsed);
                                    // The earlier value goes in first, so fields set in the new
                                    // value win.
                                    record.detail = detailBuilder.m();
                                }
                                continue;
                            }
                            if (tag == 26) {
                                record.note = input.q();
                                continue;
                            }
                            if (unknownFields.s(tag, input)) {
                                continue;
                            }
                        }
                        done = 1;
                    }
                    catch (final I1_2 e) {
                        // Attaches the partly filled message so a caller can keep what was read
                        // before the failure.
                        e.j = record;
                        throw e;
                    }
                    catch (final IOException ex) {
                        final I1_2 wrapped = new I1_2(ex);
                        wrapped.j = record;
                        throw wrapped;
                    }
                }
            }
            finally {
                // Runs on failure as well, so even a partial message carries the unknown fields
                // read so far.
                record.l = unknownFields.b();
            }
            return record;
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
