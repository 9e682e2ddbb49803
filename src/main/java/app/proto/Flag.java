package app.proto;

import java.io.IOException;

import y4.C1_2;
import y4.D1_2;
import y4.G1;
import y4.s1_2;
import y4.s2_2;

public final class Flag extends D1_2 {
    public static final Flag DEFAULT_INSTANCE;
    public static final FlagParser PARSER;
    public boolean value;
    /**
     * l() returns true for 1 and false for 0; -1 means not yet checked.
     */
    public byte memoizedIsInitialized;

    static {
        Flag flag = new Flag();
        // FlagBuilder.mergeFrom compares against this exact instance by identity.
        DEFAULT_INSTANCE = flag;
        PARSER = new FlagParser();
    }

    public Flag() {
        this.memoizedIsInitialized = (byte) -1;
    }

    @Override
    public final int a() {
        // Size is cached in k, with -1 meaning not computed; changing value after the first call
        // leaves the cached size stale.
        int size = this.k;
        if (size != -1) {
            return size;
        }
        boolean flagValue = this.value;
        int fieldSize = 0;
        // false adds nothing, matching g(), which writes no field for false.
        if (flagValue) {
            fieldSize = y4.p_2.v(1) + 0;
        }
        int total = this.l.a() + fieldSize;
        this.k = total;
        return total;
    }

    @Override
    public final y4.c_2 c() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final FlagBuilder d() {
        FlagBuilder flagBuilder;
        // A builder from the default instance starts empty; merging it would be skipped anyway.
        if (this == DEFAULT_INSTANCE) {
            flagBuilder = new FlagBuilder();
        } else {
            flagBuilder = new FlagBuilder();
            flagBuilder.mergeFrom(this);
        }
        return flagBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Flag)) {
            return super.equals(obj);
        }
        Flag flag = (Flag) obj;
        return this.value == flag.value && this.l.equals(flag.l);
    }

    @Override
    public final s2_2 f() {
        return this.l;
    }

    @Override
    public final void g(y4.p_2 output) throws IOException {
        boolean flagValue = this.value;
        if (flagValue) {
            // Field 1 is written only when true; unknown fields are always written after it.
            output.J(1, flagValue);
        }
        this.l.g(output);
    }

    @Override
    public final int hashCode() {
        int memoized = this.j_2;
        // 0 doubles as "not computed", so a hash that works out to 0 is recomputed on every call;
        // like the size, it goes stale if value changes later.
        if (memoized != 0) {
            return memoized;
        }
        int hash = this.l.j.hashCode() + ((G1.a(this.value) + ((((ProtocolDescriptors.resubscribeDescriptor.hashCode() + 779) * 37) + 1) * 53)) * 29);
        this.j_2 = hash;
        return hash;
    }

    @Override
    public final boolean l() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // Nothing here can fail, so the first check stores 1 and later calls return it.
        this.memoizedIsInitialized = (byte) 1;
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
        C1_2 accessors = ProtocolDescriptors.resubscribeFieldAccessors;
        accessors.c(Flag.class, FlagBuilder.class);
        return accessors;
    }

    public Flag(s1_2 builder) {
        super(builder);
    }
}
