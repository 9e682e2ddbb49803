package app.proto;

import java.io.IOException;

import y4.I1_2;
import y4.O1_2;
import y4.P1_2;
import y4.U1_2;
import y4.n1;
import y4.p2_2;
import y4.s2_2;

public final class RecordParser2 extends y4.e_2 {
    @Override
    public final Object a(O4.k_2 input, n1 extensionRegistry) {
        ProtoMessage protoMessage;
        p2_2 unknownFields;
        try {
            protoMessage = new ProtoMessage();
            // A null registry throws NullPointerException here, before any input is read.
            extensionRegistry.getClass();
            unknownFields = s2_2.h();
            boolean done = false;
            // The map is created once, on the first entry; later entries add to that same map.
            boolean mapCreated = false;
            while (!done) {
                try {
                    try {
                        // Lets the compiler accept the catch of I1_2 below.
                        if (false) {
                            throw (I1_2) null;
                        }
                        int tag = input.J();
                        if (tag != 0) {
                            // Tag = field number * 8 + wire type: 10, 18 and 42 are fields 1, 2
                            // and 5 length-delimited; 24 and 32 are fields 3 and 4 varint; 50 is
                            // field 6. A scalar field seen twice keeps its last value.
                            if (tag == 10) {
                                protoMessage.firstText = input.I();
                                continue;
                            }
                            if (tag == 18) {
                                protoMessage.secondText = input.I();
                                continue;
                            }
                            if (tag == 24) {
                                protoMessage.flag = input.p();
                                continue;
                            }
                            if (tag == 32) {
                                protoMessage.count = input.K();
                                continue;
                            }
                            if (tag == 42) {
                                protoMessage.payload = input.q();
                                continue;
                            }
                            if (tag == 50) {
                                if (!mapCreated) {
                                    protoMessage.fieldMap = U1_2.h(RecordMapDefaults.defaults);
                                    mapCreated = true;
                                }
                                // Entries are parsed with the same RecordMapDefaults prototype
                                // used to create the map.
                                P1_2 entry = (P1_2) input.A((O1_2) RecordMapDefaults.defaults.n.p_3, extensionRegistry);
                                // A key repeated in the input keeps the later entry's value.
                                protoMessage.fieldMap.g().put(entry.l, entry.m);
                                continue;
                            }
                            if (unknownFields.s(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (I1_2 e) {
                        // The partial message rides on the exception so
                        // RecordBuilder2.mergeFromStream keeps fields read before the error.
                        e.j = protoMessage;
                        throw e;
                    } catch (IOException e) {
                        I1_2 exception = new I1_2(e);
                        exception.j = protoMessage;
                        throw exception;
                    }
                } catch (Throwable th) {
                    // Unknown fields read before the failure are attached to the partial message
                    // too.
                    protoMessage.l = unknownFields.b();
                    throw th;
                }
            }
            protoMessage.l = unknownFields.b();
            return protoMessage;
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
