package app.proto;

import java.io.IOException;
import java.io.Serializable;

import y4.C1_2;
import y4.I1_2;
import y4.T0_2;
import y4.X1_2;
import y4.Y1_2;
import y4.b1_2;
import y4.n1;
import y4.s1_2;
import y4.s2_2;

/**
 * Mutable counterpart of Payload. The string fields start as "" and may hold either form that
 * Payload uses.
 */
public final class PayloadBuilder extends s1_2 {
    public Serializable title = "";

    public Serializable author = "";

    public boolean published;

    public int pages;

    public int rating;

    public Serializable summary = "";

    public long timestamp;

    public PayloadBuilder() {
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
        C1_2 fVar = ProtocolDescriptors.subscribeRequestFieldAccessors;
        fVar.c(Payload.class, PayloadBuilder.class);
        return fVar;
    }

    @Override
    public final s1_2 N(s2_2 k) {
        this.k = k;
        L();
        return this;
    }

    @Override
    public final Payload m() {
        // Fields are copied by reference, string fields in whichever form they hold, with no
        // checks; b() and o() add the l() check.
        Payload result1 = new Payload(this);
        result1.memoizedIsInitialized = -1;
        result1.title = title;
        result1.author = author;
        result1.published = published;
        result1.pages = pages;
        result1.rating = rating;
        result1.summary = summary;
        result1.timestamp = timestamp;
        K();
        return result1;
    }

    public final void mergeFrom(Payload preface) {
        if (preface == Payload.DEFAULT_INSTANCE) {
            return;
        }
        // Only non-default values overwrite: an empty string, false, 0 or 0L in preface leaves
        // this builder's field untouched. Example: merging pages 0 onto pages 120 keeps 120.
        // published can be set to true here but never back to false.
        if (!preface.getTitle().isEmpty()) {
            // getTitle() has just stored a String in preface.title, so that String is what gets
            // copied.
            title = preface.title;
            L();
        }
        if (!preface.getAuthor().isEmpty()) {
            author = preface.author;
            L();
        }
        boolean otherPublished = preface.published;
        if (otherPublished) {
            published = otherPublished;
            L();
        }
        int otherPages = preface.pages;
        if (otherPages != 0) {
            pages = otherPages;
            L();
        }
        int otherRating = preface.rating;
        if (otherRating != 0) {
            rating = otherRating;
            L();
        }
        if (!preface.getSummary().isEmpty()) {
            summary = preface.summary;
            L();
        }
        long otherTimestamp = preface.timestamp;
        if (otherTimestamp != 0L) {
            timestamp = otherTimestamp;
            L();
        }
        // Unknown fields merge last, after every known field.
        J(preface.l);
        L();
    }

    public final void mergeFromStream(O4.k_2 input, n1 extensionRegistry) throws IOException {
        Payload preface = null;
        try {
            try {
                preface = (Payload) Payload.PARSER.a(input, extensionRegistry);
            } catch (I1_2 exception) {
                // Keep whatever was parsed before the failure.
                preface = (Payload) exception.j;
                throw exception.f();
            }
        } finally {
            // Runs after success or failure, so a partly parsed preface is merged before the
            // exception propagates.
            if (preface != null) {
                mergeFrom(preface);
            }
        }
    }

    @Override
    public final Y1_2 b() {
        Payload result = m();
        if (!result.l()) {
            throw y4.a_2.z(result);
        }
        return result;
    }

    @Override
    public final y4.c_2 c() {
        return Payload.DEFAULT_INSTANCE;
    }

    @Override
    public final Object clone() {
        return (PayloadBuilder) E();
    }

    @Override
    public final T0_2 j() {
        return ProtocolDescriptors.subscribeRequestDescriptor;
    }

    @Override
    public final y4.a_2 n(b1_2 field, Object value) {
        C(field, value);
        return this;
    }

    @Override
    public final y4.c_2 o() {
        Payload result = m();
        // Same check as b().
        if (!result.l()) {
            throw y4.a_2.z(result);
        }
        return result;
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
        if (other instanceof Payload) {
            mergeFrom((Payload) other);
        } else {
            super.s(other);
        }
        return this;
    }

    @Override
    public final y4.a_2 t(y4.c_2 other) {
        if (other instanceof Payload) {
            mergeFrom((Payload) other);
        } else {
            // Other message types take the generic super.s path.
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
