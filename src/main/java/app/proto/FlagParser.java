package app.proto;

import java.io.IOException;

import y4.I1_2;
import y4.n1;
import y4.p2_2;
import y4.s2_2;

public final class FlagParser extends y4.e_2 {
    @Override
    public final Object a(O4.k_2 input, n1 extensionRegistry) {
        p2_2 unknownFields;
        Flag flag;
        try {
            flag = new Flag();
            // A null registry throws NullPointerException here, before any input is read.
            extensionRegistry.getClass();
            unknownFields = s2_2.h();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Lets the compiler accept the catch of I1_2 below.
                        if (false) {
                            throw (I1_2) null;
                        }
                        int tag = input.J();
                        // Zero, or a tag that unknownFields.s declines, ends the loop and returns
                        // the message.
                        if (tag != 0) {
                            // Tag is field number times 8 plus wire type: 8 = (1 << 3) | 0, field
                            // 1 as a varint.
                            if (tag == 8) {
                                flag.value = input.p();
                                continue;
                            }
                            if (unknownFields.s(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (I1_2 e) {
                        // The partial Flag travels on the exception so FlagBuilder.parseAndMerge
                        // can still merge what was read.
                        e.j = flag;
                        throw e;
                    } catch (IOException e) {
                        I1_2 exception = new I1_2(e);
                        exception.j = flag;
                        throw exception;
                    }
                } catch (Throwable th) {
                    // Unknown fields seen before the failure are attached to the partial message
                    // as well.
                    flag.l = unknownFields.b();
                    throw th;
                }
            }
            flag.l = unknownFields.b();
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
