package app.proto;

import java.io.IOException;

import y4.I1_2;
import y4.O1_2;
import y4.P1_2;
import y4.U1_2;
import y4.e_2;
import y4.n1;
import y4.p2_2;
import y4.s2_2;

/**
 * Reads Options: tag 10 is name (field 1), 18 is data (field 2) and 26 is one entry of the entries
 * map (field 3).
 */
public final class MetadataParser extends e_2 {
    @Override
    public final Object a(O4.k_2 input, n1 extensionRegistry) throws I1_2 {
        extensionRegistry.getClass();
        Options options = new Options();
        p2_2 unknownFields = s2_2.h();
        boolean entriesCreated = false;
        int done = 0;
        while (done == 0) {
            try {
                try {
                    int tag = input.J();
                    if (tag != 0) {
                        if (tag == 10) {
                            options.name = input.I();
                        } else if (tag == 18) {
                            options.data = input.q();
                        } else if (tag != 26) {
                            if (!unknownFields.s(tag, input)) {
                                done = 1;
                            }
                        } else {
                            // The map field is created on its first entry.
                            if (!entriesCreated) {
                                // This runs at most once per parse. Input without tag 26 leaves
                                // entries as the Options constructor set it.
                                options.entries = U1_2.h(MapDefaults.DEFAULT_ENTRY);
                                entriesCreated = true;
                            }
                            // Each entry is a nested message read with the default entry's parser.
                            P1_2 entry = (P1_2) input.A((O1_2) MapDefaults.DEFAULT_ENTRY.n.p_3, extensionRegistry);
                            // A repeated key overwrites the earlier value, so the last entry wins.
                            options.entries.g().put(entry.l, entry.m);
                        }
                    } else {
                        done = 1;
                    }
                } catch (I1_2 exception) {
                    // The partial Options, including entries read so far, rides on the exception.
                    exception.j = options;
                    throw exception;
                } catch (IOException ioException) {
                    I1_2 wrapped = new I1_2(ioException);
                    wrapped.j = options;
                    throw wrapped;
                }
            } catch (Throwable throwable) {
                options.l = unknownFields.b();
                throw throwable;
            }
        }
        options.l = unknownFields.b();
        return options;
    }
}
