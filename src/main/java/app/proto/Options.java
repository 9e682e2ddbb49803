package app.proto;

import com.google.android.gms.internal.measurement.r2_2;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import y4.C1_2;
import y4.D1_2;
import y4.N1_2;
import y4.P1_2;
import y4.U1_2;
import y4.a_2;
import y4.c_2;
import y4.s1_2;
import y4.s2_2;

/**
 * Message with name (1), data (2) and map (3). Empty values count as unset and are neither sized
 * nor written.
 */
public final class Options extends D1_2 {
    public static final Options DEFAULT_INSTANCE;
    public static final MetadataParser PARSER;
    public y4.j data;
    public U1_2 map;
    public byte memoizedIsInitialized;
    public volatile Serializable name;
    
    static {
        DEFAULT_INSTANCE = new Options();
        PARSER = new MetadataParser();
    }
    
    public Options() {
        this.memoizedIsInitialized = -1;
        this.name = "";
        this.data = y4.j.l;
    }

    /**
     * Leaves all fields unset. OptionsBuilder.m() fills them and sets memoizedIsInitialized.
     */
    public Options(final s1_2 builder) {
        super(builder);
    }

    @Override
    public final OptionsBuilder d() {
        OptionsBuilder optionsBuilder;
        if (this == Options.DEFAULT_INSTANCE) {
            optionsBuilder = new OptionsBuilder();
        }
        else {
            (optionsBuilder = new OptionsBuilder()).mergeOptions(this);
        }
        return optionsBuilder;
    }

    @Override
    public final int a() {
        final int k;
        // The size is cached in k, and -1 means not yet computed. The cache holds only while the
        // message is not changed after the first call.
        if ((k = this.k) != -1) {
            return k;
        }
        final Serializable name = this.name;
        y4.j nameBytes;
        // The String name is swapped for its encoded form and kept, so later size and write calls
        // skip re-encoding.
        if (name instanceof String) {
            nameBytes = y4.j.f((String)name);
            this.name = nameBytes;
        }
        else {
            nameBytes = (y4.j)name;
        }
        int size = 0;
        if (!nameBytes.isEmpty()) {
            size = D1_2.t(1, this.name);
        }
        if (!this.data.isEmpty()) {
            size += y4.p_2.w(2, this.data);
        }
        // Each entry is sized as a whole entry message under field 3: its tag plus the
        // length-prefixed entry.
        for (final Map.Entry entry : (Set<Map.Entry>)this.getMap().e().entrySet()) {
            final N1_2 entryBuilder = MapDefaults.DEFAULT_ENTRY.o();
            entryBuilder.k = entry.getKey();
            entryBuilder.m = true;
            entryBuilder.l = entry.getValue();
            entryBuilder.n = true;
            final P1_2 mapEntry = entryBuilder.b();
            size += y4.p_2.D(3) + y4.p_2.B(mapEntry);
        }
        return this.k = this.l.a() + size;
    }

    public final String getName() {
        final Serializable name = this.name;
        if (name instanceof String) {
            return (String)name;
        }
        // Decoded once and stored back. The volatile field publishes either form to other threads.
        final String decoded = ((y4.j)name).p();
        this.name = decoded;
        return decoded;
    }

    public final U1_2 getMap() {
        final U1_2 map = this.map;
        if (map == null) {
            final P1_2 defaultEntry = MapDefaults.DEFAULT_ENTRY;
            return new U1_2(defaultEntry, Collections.emptyMap());
        }
        return map;
    }

    @Override
    public final c_2 c() {
        return Options.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Options)) {
            return super.equals(o);
        }
        final Options options = (Options)o;
        return this.getName().equals(options.getName()) && this.data.equals(options.data) && this.getMap().equals(options.getMap()) && this.l.equals(options.l);
    }

    @Override
    public final s2_2 f() {
        return this.l;
    }

    @Override
    public final void g(final y4.p_2 p) throws IOException {
        final Serializable name = this.name;
        y4.j nameBytes;
        if (name instanceof String) {
            nameBytes = y4.j.f((String)name);
            this.name = nameBytes;
        }
        else {
            nameBytes = (y4.j)name;
        }
        if (!nameBytes.isEmpty()) {
            D1_2.C(p, 1, this.name);
        }
        if (!this.data.isEmpty()) {
            p.L(2, this.data);
        }
        D1_2.B(p, this.getMap(), MapDefaults.DEFAULT_ENTRY, 3);
        this.l.g(p);
    }

    @Override
    public final int hashCode() {
        final int memoizedHash = this.j_2;
        // 0 means not yet computed, so a hash that works out to 0 is recomputed on every call.
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        final int n = ((ProtocolDescriptors.connectResultDescriptor.hashCode() + 779) * 37 + 1) * 53 + this.getName().hashCode();
        int n2 = (n * 37 + 2) * 53 + this.data.hashCode();
        // An empty map adds nothing, so an empty map and an absent map hash alike.
        if (!this.getMap().e().isEmpty()) {
            n2 = r2_2.b(n2, 37, 3, 53) + this.getMap().hashCode();
        }
        return this.j_2 = (n2 * 29 + this.l.j.hashCode());
    }

    @Override
    public final boolean l() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        // -1 means not checked. The first call records 1, and nothing here ever records 0.
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final a_2 o() {
        return Options.DEFAULT_INSTANCE.d();
    }

    @Override
    public final a_2 p() {
        return this.d();
    }

    @Override
    public final C1_2 x() {
        final C1_2 connectResultFieldAccessors = ProtocolDescriptors.connectResultFieldAccessors;
        connectResultFieldAccessors.c(Options.class, OptionsBuilder.class);
        return connectResultFieldAccessors;
    }

    @Override
    public final U1_2 y(final int n) {
        if (n == 3) {
            return this.getMap();
        }
        throw new RuntimeException(r2_2.f(n, "Invalid map field number: "));
    }
}
