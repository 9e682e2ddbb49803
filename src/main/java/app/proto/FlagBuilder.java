package app.proto;

import y4.C1_2;
import y4.I1_2;
import y4.T0_2;
import y4.X1_2;
import y4.Y1_2;
import y4.b1_2;
import y4.n1;
import y4.s1_2;
import y4.s2_2;

public final class FlagBuilder extends s1_2 {
    public boolean value;

    public FlagBuilder() {
        super(null);
        Flag flag = Flag.DEFAULT_INSTANCE;
    }

    @Override
    public final y4.a_2 A(b1_2 field, Object fieldValue) {
        M(field, fieldValue);
        return this;
    }

    @Override
    public final y4.a_2 B(s2_2 unknownFields) {
        // B and N replace the unknown fields outright; w hands them to J instead.
        this.k = unknownFields;
        L();
        return this;
    }

    @Override
    public final C1_2 G() {
        C1_2 accessors = ProtocolDescriptors.resubscribeFieldAccessors;
        accessors.c(Flag.class, FlagBuilder.class);
        return accessors;
    }

    @Override
    public final s1_2 N(s2_2 unknownFields) {
        this.k = unknownFields;
        L();
        return this;
    }

    public final void mergeFrom(Flag flag) {
        // Merging the default instance changes nothing, so it returns before any work.
        if (flag == Flag.DEFAULT_INSTANCE) {
            return;
        }
        boolean flagValue = flag.value;
        // Only true is copied: false cannot be told apart from unset, so a merge never resets
        // value to false.
        if (flagValue) {
            this.value = flagValue;
            L();
        }
        J(flag.l);
        L();
    }

    public final void parseAndMerge(O4.k_2 input, n1 extensionRegistry) {
        try {
            Flag flag = null;
            try {
                try {
                    // Lets the compiler accept the catch of I1_2 below.
                    if (false) {
                        throw (I1_2) null;
                    }
                    flag = (Flag) Flag.PARSER.a(input, extensionRegistry);
                } catch (I1_2 e) {
                    // The partly read Flag is recovered from the exception; the finally block
                    // merges it before the error propagates, so fields read before the failure
                    // stay in the builder.
                    flag = (Flag) e.j;
                    throw e.f();
                }
            } finally {
                // Null when nothing was recovered, in which case nothing is merged.
                if (flag != null) {
                    mergeFrom(flag);
                }
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final Y1_2 b() {
        Flag flag = new Flag(this);
        // -1 leaves the initialization check uncomputed; l() fills it in on first call.
        flag.memoizedIsInitialized = (byte) -1;
        flag.value = this.value;
        K();
        // b() and o() reject a message that fails l(); m() and q() return it unchecked.
        if (flag.l()) {
            return flag;
        }
        throw y4.a_2.z(flag);
    }

    @Override
    public final y4.c_2 c() {
        return Flag.DEFAULT_INSTANCE;
    }

    @Override
    public final Object clone() {
        return (FlagBuilder) E();
    }

    @Override
    public final T0_2 j() {
        return ProtocolDescriptors.resubscribeDescriptor;
    }

    @Override
    public final Y1_2 m() {
        Flag flag = new Flag(this);
        flag.memoizedIsInitialized = (byte) -1;
        flag.value = this.value;
        K();
        return flag;
    }

    @Override
    public final y4.a_2 n(b1_2 field, Object fieldValue) {
        C(field, fieldValue);
        return this;
    }

    @Override
    public final y4.c_2 o() {
        Flag flag = new Flag(this);
        flag.memoizedIsInitialized = (byte) -1;
        flag.value = this.value;
        K();
        if (flag.l()) {
            return flag;
        }
        throw y4.a_2.z(flag);
    }

    @Override
    public final y4.c_2 q() {
        Flag flag = new Flag(this);
        flag.memoizedIsInitialized = (byte) -1;
        flag.value = this.value;
        K();
        return flag;
    }

    @Override
    public final y4.a_2 r_3(O4.k_2 input, n1 extensionRegistry) {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final y4.a_2 s(y4.c_2 other) {
        if (other instanceof Flag) {
            mergeFrom((Flag) other);
        } else {
            super.s(other);
        }
        return this;
    }

    @Override
    public final y4.a_2 t(y4.c_2 other) {
        if (other instanceof Flag) {
            mergeFrom((Flag) other);
        } else {
            super.s(other);
        }
        return this;
    }

    @Override
    public final X1_2 u(O4.k_2 input, n1 extensionRegistry) {
        parseAndMerge(input, extensionRegistry);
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
