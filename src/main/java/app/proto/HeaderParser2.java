package app.proto;

import java.io.IOException;

import y4.I1_2;
import y4.e_2;
import y4.n1;
import y4.p2_2;
import y4.s2_2;

/**
 * Reads a Header2 from the wire. A tag is field << 3 | wire type: 8 is field 1 and 16 is field 2
 * as varints, and 26 (3 << 3 | 2) is length-delimited field 3.
 */
public final class HeaderParser2 extends e_2 {
    @Override
    public final Object a(O4.k_2 input, n1 extensionRegistry) throws I1_2 {
        // Throws NullPointerException on a null registry before any input is read.
        extensionRegistry.getClass();
        Header2 message = new Header2();
        p2_2 unknownFields = s2_2.h();
        int done = 0;
        while (done == 0) {
            try {
                try {
                    int tag = input.J();
                    // A zero tag ends the loop.
                    if (tag != 0) {
                        if (tag == 8) {
                            message.sequence = input.K();
                        } else if (tag == 16) {
                            message.method = input.s();
                        } else if (tag != 26) {
                            // Unlisted tags go to the unknown-field set; a false return stops
                            // parsing just as a zero tag does.
                            if (!unknownFields.s(tag, input)) {
                                done = 1;
                            }
                        } else {
                            message.body = input.q();
                        }
                    } else {
                        done = 1;
                    }
                } catch (I1_2 exception) {
                    // The partly filled message rides on the exception, so callers can keep the
                    // fields read so far.
                    exception.j = message;
                    throw exception;
                } catch (IOException ioException) {
                    I1_2 wrapped = new I1_2(ioException);
                    wrapped.j = message;
                    throw wrapped;
                }
            } catch (Throwable throwable) {
                // Runs on both error paths, so even a partial message carries its unknown fields.
                message.l = unknownFields.b();
                throw throwable;
            }
        }
        message.l = unknownFields.b();
        return message;
    }
}
