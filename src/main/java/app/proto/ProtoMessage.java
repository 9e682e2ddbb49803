package app.proto;

import com.google.android.gms.internal.measurement.r2_2;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import y4.C1_2;
import y4.D1_2;
import y4.G1;
import y4.N1_2;
import y4.P1_2;
import y4.U1_2;
import y4.s1_2;
import y4.s2_2;

public final class ProtoMessage extends D1_2 
 {
    public static final ProtoMessage defaultInstance = new ProtoMessage();
    public static final RecordParser parser = new RecordParser();

        public ProtoMessage(s1_2 builder) {
        super(builder);
    }

    public ProtoMessage() {
        memoizedInit = -1;
        firstText = "";
        secondText = "";
        payload = y4.j.l;
    }

    @Override
    public final y4.c_2 c() {
        return defaultInstance;
    }

    @Override
    public final s2_2 f()
    {
        return this.l;
    }

    @Override
    public final C1_2 x() {
        C1_2 fieldAccessorTable = ProtocolDescriptors.refreshResultFieldAccessors;
        fieldAccessorTable.c(
                ProtoMessage.class, RecordBuilder2.class);
        return fieldAccessorTable;
    }

    @Override
    public final RecordBuilder2 d() {
        RecordBuilder2 builder;
        if (this == defaultInstance) {
            builder = new RecordBuilder2();
        } else {
            builder = new RecordBuilder2();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final y4.a_2 o() {
        return defaultInstance.d();
    }

    @Override
    public final y4.a_2 p() {
        return d();
    }

    public volatile Serializable firstText;
    public final String getFirstText() {
        Serializable ref = firstText;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            y4.j bs =
                    (y4.j) ref;
            String s = bs.p();        
            this.firstText = s;
            return s;
        }
    }
    public volatile Serializable secondText;
    public final String getSecondText() {
        Serializable ref = secondText;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            y4.j bs =
                    (y4.j) ref;
            String s = bs.p();        
            this.secondText = s;
            return s;
        }
    }

    public boolean flag;

    public int count;

    public y4.j payload;

    public U1_2 fieldMap;

    public final U1_2
        getFieldMap() {
        if (this.fieldMap == null) {
            return new U1_2(RecordMapDefaults.defaultEntry, Collections.emptyMap());
        }
        return this.fieldMap;
    }

    @Override
    public final U1_2 y(int number) {
        if (number != 6) {
            throw new RuntimeException(r2_2.f(number, "Invalid map field number: "));
        }
        return getFieldMap();
    }

    public byte memoizedInit;
    @Override
    public final boolean l() {
        byte state = memoizedInit;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }

        memoizedInit = 1;
        return true;
    }

        @Override
        public final void g(y4.p_2 output)
                        throws IOException {
        // String values are replaced by their UTF-8 bytes before writing
        Serializable firstRef = firstText;
        y4.j firstBytes;
        if (firstRef instanceof String) {
            firstBytes = y4.j.f((String) firstRef);
            firstText = firstBytes;
        } else {
            firstBytes = (y4.j) firstRef;
        }
        if (!firstBytes.isEmpty()) {
            D1_2.C(output, 1, firstText);
        }
        Serializable secondRef = secondText;
        y4.j secondBytes;
        if (secondRef instanceof String) {
            secondBytes = y4.j.f((String) secondRef);
            secondText = secondBytes;
        } else {
            secondBytes = (y4.j) secondRef;
        }
        if (!secondBytes.isEmpty()) {
            D1_2.C(output, 2, secondText);
        }
        if (flag != false) {
            output.J(3, flag);
        }
        if (count != 0) {
            output.b0(4, count);
        }
        if (!payload.isEmpty()) {
            output.L(5, payload);
        }
        D1_2.B(
                output, getFieldMap(),
                RecordMapDefaults.defaultEntry,
                6);
        l.g(output);
    }

    @Override
    public final int a() {
        int size = k;
        if (size != -1) return size;

        // String values are replaced by their UTF-8 bytes before sizing
        Serializable firstRef = firstText;
        y4.j firstBytes;
        if (firstRef instanceof String) {
            firstBytes = y4.j.f((String) firstRef);
            firstText = firstBytes;
        } else {
            firstBytes = (y4.j) firstRef;
        }
        size = 0;
        if (!firstBytes.isEmpty()) {
            size += D1_2.t(1, firstText);
        }
        Serializable secondRef = secondText;
        y4.j secondBytes;
        if (secondRef instanceof String) {
            secondBytes = y4.j.f((String) secondRef);
            secondText = secondBytes;
        } else {
            secondBytes = (y4.j) secondRef;
        }
        if (!secondBytes.isEmpty()) {
            size += D1_2.t(2, secondText);
        }
        if (flag != false) {
            size += y4.p_2
                    .v(3);
        }
        if (count != 0) {
            size += y4.p_2.E(4, count);
        }
        if (!payload.isEmpty()) {
            size += y4.p_2.w(5, payload);
        }
        for (Map.Entry entry : (Set<Map.Entry>) getFieldMap().e()
                            .entrySet()) {
            N1_2 entryBuilder = RecordMapDefaults.defaultEntry.o();
            entryBuilder.k = entry.getKey();
            entryBuilder.m = true;
            entryBuilder.l = entry.getValue();
            entryBuilder.n = true;
            P1_2
            fieldMapEntry = entryBuilder.b();
            size += y4.p_2.D(6);
            size += y4.p_2.B(fieldMapEntry);
        }
        size += l.a();
        k = size;
        return size;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoMessage)) {
            return super.equals(obj);
        }
        ProtoMessage other = (ProtoMessage) obj;
        if (!getFirstText()
            .equals(other.getFirstText())) return false;
        if (!getSecondText()
            .equals(other.getSecondText())) return false;
        if (flag
            != other.flag) return false;
        if (count
            != other.count) return false;
        if (!payload
            .equals(other.payload)) return false;
        if (!getFieldMap().equals(
            other.getFieldMap())) return false;
        if (!l.equals(other.l)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = j_2;
        if (hash != 0) return hash;

        hash = 41;
        hash = (19 * hash) + ProtocolDescriptors.refreshResultDescriptor.hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getFirstText().hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getSecondText().hashCode();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + G1
            .a(flag);
        hash = (37 * hash) + 4;
        hash = (53 * hash) + count;
        hash = (37 * hash) + 5;
        hash = (53 * hash) + payload.hashCode();
        if (!getFieldMap().e().isEmpty()) {
            hash = r2_2.b(hash, 37, 6, 53) + getFieldMap().hashCode();
        }
        hash = (29 * hash) + l.j.hashCode();
        j_2 = hash;
        return hash;
    }

}
