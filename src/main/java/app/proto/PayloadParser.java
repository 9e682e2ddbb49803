package app.proto;

import java.io.IOException;

import y4.I1_2;
import y4.e_2;
import y4.n1;
import y4.p2_2;
import y4.s2_2;

/**
 * Tags are field << 3 | wire type. 10, 18 and 50 are length-delimited fields 1, 2 and 6; 24, 32,
 * 40 and 56 are varint fields 3, 4, 5 and 7.
 */
public final class PayloadParser extends e_2 {
    @Override
    public final Object a(O4.k_2 input, n1 extensionRegistry) throws I1_2 {
        extensionRegistry.getClass();
        Payload message = new Payload();
        p2_2 unknownFields = s2_2.h();
        int done = 0;
        while (done == 0) {
            try {
                try {
                    int tag = input.J();
                    if (tag != 0) {
                        if (tag == 10) {
                            message.title = input.I();
                        } else if (tag == 18) {
                            message.author = input.I();
                        } else if (tag == 24) {
                            message.published = input.p();
                        } else if (tag == 32) {
                            message.pages = input.K();
                        } else if (tag == 40) {
                            message.rating = input.K();
                        } else if (tag == 50) {
                            message.summary = input.I();
                        } else if (tag != 56) {
                            // Unlisted tags are kept as unknown fields; a false return ends the
                            // loop like a zero tag.
                            if (!unknownFields.s(tag, input)) {
                                done = 1;
                            }
                        } else {
                            message.timestamp = input.L();
                        }
                    } else {
                        done = 1;
                    }
                } catch (I1_2 exception) {
                    // The partial message is attached, so mergeFromStream can keep fields read
                    // before the error.
                    exception.j = message;
                    throw exception;
                } catch (IOException ioException) {
                    I1_2 wrapped = new I1_2(ioException);
                    wrapped.j = message;
                    throw wrapped;
                }
            } catch (Throwable throwable) {
                // Runs for both error paths, so the partial message still carries its unknown
                // fields.
                message.l = unknownFields.b();
                throw throwable;
            }
        }
        message.l = unknownFields.b();
        return message;
    }
}
