package app.proto;

import com.google.android.gms.internal.measurement.r2_2;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;

import y4.C1_2;
import y4.I1_2;
import y4.T0_2;
import y4.U1_2;
import y4.V1_2;
import y4.X1_2;
import y4.Y1_2;
import y4.b1_2;
import y4.n1;
import y4.s1_2;
import y4.s2_2;

public final class RecordBuilder2 extends s1_2 {
    public int count_;
    public boolean flag_;
    public U1_2 fieldMap_;
    /**
     * Declared Serializable, not String: mergeFrom and m() move the message's value across as is,
     * in whatever form it holds.
     */
    public Serializable firstText_;
    public Serializable secondText_;
    public y4.j payload_;

    public RecordBuilder2() {
        super(null);
        // Empty strings and y4.j.l are the defaults that mergeFrom treats as unset.
        this.firstText_ = "";
        this.secondText_ = "";
        this.payload_ = y4.j.l;
        ProtoMessage protoMessage = ProtoMessage.defaultInstance;
    }

    @Override
    public final y4.a_2 A(b1_2 field, Object fieldValue) {
        M(field, fieldValue);
        return this;
    }

    @Override
    public final y4.a_2 B(s2_2 unknownFields) {
        this.k = unknownFields;
        L();
        return this;
    }

    @Override
    public final C1_2 G() {
        C1_2 accessors = ProtocolDescriptors.refreshResultFieldAccessors;
        accessors.c(ProtoMessage.class, RecordBuilder2.class);
        return accessors;
    }

    @Override
    public final U1_2 H(int fieldNumber) {
        // Read access: an unset map yields a fresh empty map that is not stored, so reading never
        // creates builder state.
        if (fieldNumber == 6) {
            U1_2 mapField = this.fieldMap_;
            if (mapField == null) {
                return new U1_2(RecordMapDefaults.defaults, Collections.emptyMap());
            }
            return mapField;
        }
        // Field 6 is the only map field; any other number is reported with the number in the
        // message.
        throw new RuntimeException(r2_2.f(fieldNumber, "Invalid map field number: "));
    }

    @Override
    public final U1_2 I(int fieldNumber) {
        if (fieldNumber == 6) {
            // Write access goes through getMutableFieldMap so the map is created or replaced
            // first.
            return getMutableFieldMap();
        }
        throw new RuntimeException(r2_2.f(fieldNumber, "Invalid map field number: "));
    }

    @Override
    public final s1_2 N(s2_2 unknownFields) {
        this.k = unknownFields;
        L();
        return this;
    }

    @Override
    public final ProtoMessage m() {
        ProtoMessage protoMessage = new ProtoMessage(this);
        protoMessage.memoizedInit = (byte) -1;
        protoMessage.firstText = this.firstText_;
        protoMessage.secondText = this.secondText_;
        protoMessage.flag = this.flag_;
        protoMessage.count = this.count_;
        protoMessage.payload = this.payload_;
        U1_2 mapField = this.fieldMap_;
        if (mapField == null) {
            // A built message never gets a null map; an unset one becomes empty.
            mapField = new U1_2(RecordMapDefaults.defaults, Collections.emptyMap());
        }
        protoMessage.fieldMap = mapField;
        // This builder still references the same map; clearing a makes the next getMutableFieldMap
        // call swap in a new map, so later builder edits go to that replacement rather than this
        // object.
        mapField.a = false;
        K();
        return protoMessage;
    }

    public final U1_2 getMutableFieldMap() {
        L();
        if (this.fieldMap_ == null) {
            this.fieldMap_ = U1_2.h(RecordMapDefaults.defaults);
        }
        if (!this.fieldMap_.a) {
            // Replace the shared map with a mutable copy.
            U1_2 current = this.fieldMap_;
            LinkedHashMap copy = V1_2.d(current.e());
            x0.Q_2 converter = current.e;
            this.fieldMap_ = new U1_2(converter, copy);
        }
        return this.fieldMap_;
    }

    public final void mergeFrom(ProtoMessage protoMessage) {
        if (protoMessage == ProtoMessage.defaultInstance) {
            return;
        }
        // Each scalar is copied only when not at its default (empty text, false, 0, y4.j.l), so a
        // merge can set fields but never clear them.
        if (!protoMessage.getFirstText().isEmpty()) {
            this.firstText_ = protoMessage.firstText;
            L();
        }
        if (!protoMessage.getSecondText().isEmpty()) {
            this.secondText_ = protoMessage.secondText;
            L();
        }
        boolean otherFlag = protoMessage.flag;
        if (otherFlag) {
            this.flag_ = otherFlag;
            L();
        }
        int otherCount = protoMessage.count;
        if (otherCount != 0) {
            this.count_ = otherCount;
            L();
        }
        y4.j otherPayload = protoMessage.payload;
        // Compared by reference: a payload equal to y4.j.l but held in a different object is still
        // copied.
        if (otherPayload != y4.j.l) {
            // A null payload throws here instead of being stored.
            otherPayload.getClass();
            this.payload_ = otherPayload;
            L();
        }
        // Called even when the other map is empty, so after any non-default merge fieldMap_ is
        // non-null.
        U1_2 fieldMap = getMutableFieldMap();
        U1_2 otherFieldMap = protoMessage.getFieldMap();
        // Entries merge by key; on a shared key the other message's value wins.
        fieldMap.g().putAll(V1_2.d(otherFieldMap.e()));
        J(protoMessage.l);
        L();
    }

    public final void mergeFromStream(O4.k_2 input, n1 extensionRegistry) {
        try {
            ProtoMessage protoMessage = null;
            try {
                try {
                    // Lets the compiler accept the catch of I1_2 below.
                    if (false) {
                        throw (I1_2) null;
                    }
                    protoMessage = (ProtoMessage) ProtoMessage.parser.a(input, extensionRegistry);
                } catch (I1_2 e) {
                    // The partly read message is recovered from the exception and merged in the
                    // finally block before the error propagates.
                    protoMessage = (ProtoMessage) e.j;
                    throw e.f();
                }
            } finally {
                if (protoMessage != null) {
                    mergeFrom(protoMessage);
                }
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final Y1_2 b() {
        ProtoMessage message = m();
        // b() and o() reject a message that fails l(); q() returns m() unchecked.
        if (message.l()) {
            return message;
        }
        throw y4.a_2.z(message);
    }

    @Override
    public final y4.c_2 c() {
        return ProtoMessage.defaultInstance;
    }

    @Override
    public final Object clone() {
        return (RecordBuilder2) E();
    }

    @Override
    public final T0_2 j() {
        return ProtocolDescriptors.refreshResultDescriptor;
    }

    @Override
    public final y4.a_2 n(b1_2 field, Object fieldValue) {
        C(field, fieldValue);
        return this;
    }

    @Override
    public final y4.c_2 o() {
        ProtoMessage message = m();
        if (message.l()) {
            return message;
        }
        throw y4.a_2.z(message);
    }

    @Override
    public final y4.c_2 q() {
        return m();
    }

    @Override
    public final y4.a_2 r_3(O4.k_2 input, n1 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final y4.a_2 s(y4.c_2 other) {
        if (other instanceof ProtoMessage) {
            mergeFrom((ProtoMessage) other);
        } else {
            super.s(other);
        }
        return this;
    }

    @Override
    public final y4.a_2 t(y4.c_2 other) {
        if (other instanceof ProtoMessage) {
            mergeFrom((ProtoMessage) other);
        } else {
            super.s(other);
        }
        return this;
    }

    @Override
    public final X1_2 u(O4.k_2 input, n1 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final void w(s2_2 unknownFields) {
        J(unknownFields);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
