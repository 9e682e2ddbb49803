package app.proto;

import java.io.IOException;

import y4.C1_2;
import y4.D1_2;
import y4.s1_2;
import y4.s2_2;

/**
 * Message with fields sequence (1), method (2) and body (3).
 */
public final class Header2 extends D1_2 {
    public static final Header2 DEFAULT_INSTANCE = new Header2();

    public static final HeaderParser2 PARSER = new HeaderParser2();

    public int sequence;

    public byte memoizedIsInitialized;

    public int method;

    public y4.j body;

    public Header2(s1_2 builder) {
        super(builder);
    }

    public Header2() {
        this.memoizedIsInitialized = -1;
        this.method = 0;
        this.body = y4.j.l;
    }

    @Override
    public final HeaderBuilder2 d() {
        HeaderBuilder2 builder;
        // The default instance yields an empty builder. Any other instance copies through
        // mergeFrom, which skips default values.
        if (this == DEFAULT_INSTANCE) {
            builder = new HeaderBuilder2();
        } else {
            builder = new HeaderBuilder2();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int a() {
        // k caches the serialized size, and -1 means it is not yet computed. Later writes to the
        // public fields do not refresh it.
        int i = this.k;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        int i3 = this.sequence;
        if (i3 != 0) {
            i2 = y4.p_2.E(1, i3);
        }
        // Field 2 is counted only when it differs from HttpMethod.CONNECT.a(). g() must apply the
        // same test, or the computed size will not match the bytes written.
        if (this.method != HttpMethod.CONNECT.a()) {
            i2 += y4.p_2.x(2, this.method);
        }
        if (!this.body.isEmpty()) {
            i2 += y4.p_2.w(3, this.body);
        }
        // Unknown fields count toward the cached total.
        int u = i2 + this.l.a();
        this.k = u;
        return u;
    }

    @Override
    public final y4.c_2 c() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Header2)) {
            return super.equals(obj);
        }
        Header2 header = (Header2) obj;
        if (this.sequence != header.sequence) {
            return false;
        }
        if (this.method != header.method) {
            return false;
        }
        if (!this.body.equals(header.body)) {
            return false;
        }
        return this.l.equals(header.l);
    }

    @Override
    public final s2_2 f() {
        return this.l;
    }

    @Override
    public final void g(y4.p_2 pVar) throws IOException {
        // Writes fields 1, 2 and 3, then unknown fields. a() must count exactly what this writes.
        int i = this.sequence;
        if (i != 0) {
            pVar.b0(1, i);
        }
        if (this.method != HttpMethod.CONNECT.a()) {
            pVar.S(2, this.method);
        }
        if (!this.body.isEmpty()) {
            pVar.L(3, this.body);
        }
        this.l.g(pVar);
    }

    @Override
    public final int hashCode() {
        // j_2 caches the hash, and 0 means it is not computed, so a hash that comes out as 0 is
        // recomputed on every call.
        int i = this.j_2;
        if (i != 0) {
            return i;
        }
        // Mixes in the descriptor, then each field number with its value, then unknown fields.
        // This covers the same fields equals() compares.
        int hashCode = ((((((((((((((779 + ProtocolDescriptors.commandDescriptor.hashCode()) * 37) + 1) * 53) + this.sequence) * 37) + 2) * 53) + this.method) * 37) + 3) * 53) + this.body.hashCode()) * 29) + this.l.j.hashCode();
        this.j_2 = hashCode;
        return hashCode;
    }

    @Override
    public final boolean l() {
        // -1 means not yet checked. No field is tested, so the first call stores 1 and returns
        // true.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final y4.a_2 o() {
        return DEFAULT_INSTANCE.d();
    }

    @Override
    public final y4.a_2 p() {
        return d();
    }

    @Override
    public final C1_2 x() {
        C1_2 fVar = ProtocolDescriptors.commandFieldAccessors;
        fVar.c(Header2.class, HeaderBuilder2.class);
        return fVar;
    }
}
