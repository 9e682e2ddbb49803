package app.proto;

import java.io.IOException;
import java.io.Serializable;

import y4.C1_2;
import y4.D1_2;
import y4.G1;
import y4.s1_2;
import y4.s2_2;

/**
 * Message with title (1), author (2), published (3), pages (4), rating (5), summary (6) and
 * timestamp (7).
 */
public final class Payload extends D1_2 {
    public static final Payload DEFAULT_INSTANCE = new Payload();

    public static final PayloadParser PARSER = new PayloadParser();

    public byte memoizedIsInitialized;

    // The string fields hold either a String or its y4.j byte form.
    public volatile Serializable title;

    /**
     * Like title, this may hold either form. volatile makes each swap between forms visible to
     * other threads.
     */
    public volatile Serializable author;

    public boolean published;

    public int pages;

    public int rating;

    public volatile Serializable summary;

    public long timestamp;

    public Payload(s1_2 builder) {
        super(builder);
    }

    public Payload() {
        this.memoizedIsInitialized = -1;
        this.title = "";
        this.author = "";
        this.summary = "";
    }

    /**
     * A non-String value is turned into a String by p() and stored back, so later calls take the
     * first branch.
     */
    public final String getTitle() {
        Serializable object = this.title;
        if (object instanceof String) {
            return (String) object;
        }
        String y = ((y4.j) object).p();
        this.title = y;
        return y;
    }

    public final String getSummary() {
        Serializable object = this.summary;
        if (object instanceof String) {
            return (String) object;
        }
        String y = ((y4.j) object).p();
        this.summary = y;
        return y;
    }

    public final String getAuthor() {
        Serializable object = this.author;
        if (object instanceof String) {
            return (String) object;
        }
        String y = ((y4.j) object).p();
        this.author = y;
        return y;
    }

    @Override
    public final PayloadBuilder d() {
        PayloadBuilder builder;
        // The default instance yields an empty builder. Any other instance copies through
        // mergeFrom, which skips default values.
        if (this == DEFAULT_INSTANCE) {
            builder = new PayloadBuilder();
        } else {
            builder = new PayloadBuilder();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int a() {
        // k caches the size, and -1 means it is not yet computed. Later writes to the public
        // fields do not refresh it.
        int i = this.k;
        if (i != -1) {
            return i;
        }
        // Sizing stores the string fields in byte form, the reverse of what the getters do. Each
        // string field is counted only when nonempty.
        Serializable titleValue = this.title;
        y4.j titleBytes;
        if (titleValue instanceof String) {
            titleBytes = y4.j.f((String) titleValue);
            this.title = titleBytes;
        } else {
            titleBytes = (y4.j) titleValue;
        }
        int t;
        if (!titleBytes.isEmpty()) {
            t = D1_2.t(1, this.title);
        } else {
            t = 0;
        }
        Serializable authorValue = this.author;
        y4.j authorBytes;
        if (authorValue instanceof String) {
            authorBytes = y4.j.f((String) authorValue);
            this.author = authorBytes;
        } else {
            authorBytes = (y4.j) authorValue;
        }
        if (!authorBytes.isEmpty()) {
            t += D1_2.t(2, this.author);
        }
        // The boolean counts only when true; the numeric fields only when nonzero.
        if (this.published) {
            t += y4.p_2.v(3);
        }
        int i2 = this.pages;
        if (i2 != 0) {
            t += y4.p_2.E(4, i2);
        }
        int i3 = this.rating;
        if (i3 != 0) {
            t += y4.p_2.E(5, i3);
        }
        Serializable summaryValue = this.summary;
        y4.j summaryBytes;
        if (summaryValue instanceof String) {
            summaryBytes = y4.j.f((String) summaryValue);
            this.summary = summaryBytes;
        } else {
            summaryBytes = (y4.j) summaryValue;
        }
        if (!summaryBytes.isEmpty()) {
            t += D1_2.t(6, this.summary);
        }
        long j = this.timestamp;
        if (j != 0L) {
            // Field 7 is sized as its tag part plus its value part.
            t += y4.p_2.D(7) + y4.p_2.G(j);
        }
        // Unknown fields are part of the cached total.
        int u = t + this.l.a();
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
        if (!(obj instanceof Payload)) {
            return super.equals(obj);
        }
        Payload preface = (Payload) obj;
        // Compares getter results, which are always Strings, so the stored form of a field does
        // not affect equality.
        if (!getTitle().equals(preface.getTitle())) {
            return false;
        }
        if (!getAuthor().equals(preface.getAuthor())) {
            return false;
        }
        if (this.published != preface.published) {
            return false;
        }
        if (this.pages != preface.pages) {
            return false;
        }
        if (this.rating != preface.rating) {
            return false;
        }
        if (!getSummary().equals(preface.getSummary())) {
            return false;
        }
        if (this.timestamp != preface.timestamp) {
            return false;
        }
        return this.l.equals(preface.l);
    }

    @Override
    public final s2_2 f() {
        return this.l;
    }

    @Override
    public final void g(y4.p_2 pVar) throws IOException {
        // Writes fields 1 to 7 in order and skips defaults with the same tests as a(). Keep the
        // two matched, so the written length equals the computed size.
        Serializable titleValue = this.title;
        y4.j titleBytes;
        if (titleValue instanceof String) {
            titleBytes = y4.j.f((String) titleValue);
            this.title = titleBytes;
        } else {
            titleBytes = (y4.j) titleValue;
        }
        if (!titleBytes.isEmpty()) {
            D1_2.C(pVar, 1, this.title);
        }
        Serializable authorValue = this.author;
        y4.j authorBytes;
        if (authorValue instanceof String) {
            authorBytes = y4.j.f((String) authorValue);
            this.author = authorBytes;
        } else {
            authorBytes = (y4.j) authorValue;
        }
        if (!authorBytes.isEmpty()) {
            D1_2.C(pVar, 2, this.author);
        }
        boolean isPublished = this.published;
        if (isPublished) {
            pVar.J(3, isPublished);
        }
        int i = this.pages;
        if (i != 0) {
            pVar.b0(4, i);
        }
        int i2 = this.rating;
        if (i2 != 0) {
            pVar.b0(5, i2);
        }
        Serializable summaryValue = this.summary;
        y4.j summaryBytes;
        if (summaryValue instanceof String) {
            summaryBytes = y4.j.f((String) summaryValue);
            this.summary = summaryBytes;
        } else {
            summaryBytes = (y4.j) summaryValue;
        }
        if (!summaryBytes.isEmpty()) {
            D1_2.C(pVar, 6, this.summary);
        }
        long j = this.timestamp;
        if (j != 0L) {
            // Here the value comes first and the field number second.
            pVar.d0(j, 7);
        }
        this.l.g(pVar);
    }

    @Override
    public final int hashCode() {
        int i = this.j_2;
        if (i != 0) {
            return i;
        }
        // j_2 caches the hash, with 0 meaning not computed. Using the getters gives the same hash
        // for either stored string form.
        int hashCode = ((((((((((((((((((((((((((((((779 + ProtocolDescriptors.subscribeRequestDescriptor.hashCode()) * 37) + 1) * 53) + getTitle().hashCode()) * 37) + 2) * 53) + getAuthor().hashCode()) * 37) + 3) * 53) + G1.a(this.published)) * 37) + 4) * 53) + this.pages) * 37) + 5) * 53) + this.rating) * 37) + 6) * 53) + getSummary().hashCode()) * 37) + 7) * 53) + G1.b(this.timestamp)) * 29) + this.l.j.hashCode();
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
        C1_2 fVar = ProtocolDescriptors.subscribeRequestFieldAccessors;
        fVar.c(Payload.class, PayloadBuilder.class);
        return fVar;
    }
}
