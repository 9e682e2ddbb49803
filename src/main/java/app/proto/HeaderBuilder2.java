package app.proto;

import java.io.IOException;

import y4.C1_2;
import y4.I1_2;
import y4.T0_2;
import y4.X1_2;
import y4.b1_2;
import y4.n1;
import y4.s1_2;
import y4.s2_2;

/**
 * Mutable counterpart of Header2. m() copies the three fields out without checks; b() adds the l()
 * check.
 */
public final class HeaderBuilder2 extends s1_2 {
    public int sequence;

    public int method = 0;

    public y4.j body = y4.j.l;

    public HeaderBuilder2() {
        super(null);
    }

    @Override
    public final y4.a_2 A(b1_2 field, Object value) {
        M(field, value);
        return this;
    }

    @Override
    public final y4.a_2 B(s2_2 k) {
        this.k = k;
        L();
        return this;
    }

    @Override
    public final C1_2 G() {
        // c() is called with the message and builder classes on every access before the accessors
        // are returned.
        C1_2 fVar = ProtocolDescriptors.commandFieldAccessors;
        fVar.c(Header2.class, HeaderBuilder2.class);
        return fVar;
    }

    @Override
    public final s1_2 N(s2_2 k) {
        this.k = k;
        L();
        return this;
    }

    @Override
    public final Header2 b() {
        Header2 result = m();
        if (!result.l()) {
            throw y4.a_2.z(result);
        }
        return result;
    }

    @Override
    public final Header2 m() {
        Header2 result1 = new Header2(this);
        result1.memoizedIsInitialized = -1;
        result1.sequence = sequence;
        result1.method = method;
        result1.body = body;
        K();
        return result1;
    }

    public final void mergeFrom(Header2 other) {
        // Merging the default instance changes nothing, so this returns before any L() call.
        if (other == Header2.DEFAULT_INSTANCE) {
            return;
        }
        // Only non-default values overwrite: a sequence or method of 0, or an empty body, in other
        // leaves this builder's value as it is. Example: merging sequence 0 onto sequence 5 keeps
        // 5.
        int otherSequence = other.sequence;
        if (otherSequence != 0) {
            sequence = otherSequence;
            L();
        }
        int otherMethod = other.method;
        if (otherMethod != 0) {
            method = otherMethod;
            L();
        }
        y4.j otherBody = other.body;
        if (otherBody != y4.j.l) {
            // Throws NullPointerException on a null body instead of storing it.
            otherBody.getClass();
            body = otherBody;
            L();
        }
        // Unknown fields from other are merged after the known fields.
        J(other.l);
        L();
    }

    public final void mergeFromStream(O4.k_2 input, n1 extensionRegistry) throws IOException {
        Header2 parsed = null;
        try {
            try {
                parsed = (Header2) Header2.PARSER.a(input, extensionRegistry);
            } catch (I1_2 exception) {
                // Keep whatever was parsed before the failure.
                parsed = (Header2) exception.j;
                throw exception.f();
            }
        } finally {
            // Runs after both success and failure, so fields parsed before an error are merged
            // before the exception reaches the caller. Nothing is merged when no message was
            // obtained.
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
    }

    @Override
    public final y4.c_2 c() {
        return Header2.DEFAULT_INSTANCE;
    }

    @Override
    public final Object clone() {
        return (HeaderBuilder2) E();
    }

    @Override
    public final T0_2 j() {
        return ProtocolDescriptors.commandDescriptor;
    }

    @Override
    public final y4.a_2 n(b1_2 field, Object value) {
        C(field, value);
        return this;
    }

    @Override
    public final y4.c_2 o() {
        return b();
    }

    @Override
    public final y4.c_2 q() {
        return m();
    }

    @Override
    public final y4.a_2 r_3(O4.k_2 input, n1 extensionRegistry) throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final y4.a_2 s(y4.c_2 other) {
        if (other instanceof Header2) {
            mergeFrom((Header2) other);
        } else {
            super.s(other);
        }
        return this;
    }

    @Override
    public final y4.a_2 t(y4.c_2 other) {
        if (other instanceof Header2) {
            mergeFrom((Header2) other);
        } else {
            // Messages of other types take the generic super.s path.
            super.s(other);
        }
        return this;
    }

    @Override
    public final X1_2 u(O4.k_2 input, n1 extensionRegistry) throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final void w(s2_2 unknownFields) {
        J(unknownFields);
    }
}
