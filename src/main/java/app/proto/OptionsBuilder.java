package app.proto;

import com.google.android.gms.internal.measurement.r2_2;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Objects;

import O4.k_2;
import y4.C1_2;
import y4.I1_2;
import y4.P1_2;
import y4.T0_2;
import y4.U1_2;
import y4.V1_2;
import y4.X1_2;
import y4.Y1_2;
import y4.a_2;
import y4.b1_2;
import y4.c_2;
import y4.n1;
import y4.s1_2;
import y4.s2_2;

/**
 * Builder for Options. name (1), data (2) and map (3) start empty, and merges only overwrite them
 * with non-empty values.
 */
public final class OptionsBuilder extends s1_2 {
    public y4.j data;
    public U1_2 map;
    public Serializable name;

    public OptionsBuilder() {
        super(null);
        // name may later receive the byte form taken from a merged message, hence Serializable.
        this.name = "";
        this.data = y4.j.l;
        // Loads the message class.
        final Options defaultInstance = Options.DEFAULT_INSTANCE;
    }

    /**
     * m() clears a on any map it hands to a built message. When a is false, the entries are copied
     * into a new map first, so edits made here never reach that message.
     */
    public final U1_2 getMutableMap() {
        this.L();
        if (this.map == null) {
            this.map = U1_2.h(MapDefaults.DEFAULT_ENTRY);
        }
        if (!this.map.a) {
            final U1_2 map = this.map;
            final LinkedHashMap d = V1_2.d(map.e());
            final x0.Q_2 e = map.e;
            this.map = new U1_2(e, d);
        }
        return this.map;
    }

    @Override
    public final s1_2 N(final s2_2 unknownFields) {
        this.k = unknownFields;
        this.L();
        return this;
    }

    @Override
    public final a_2 A(final b1_2 field, final Object o) {
        this.M(field, o);
        return this;
    }

    @Override
    public final a_2 B(final s2_2 unknownFields) {
        this.k = unknownFields;
        this.L();
        return this;
    }

    @Override
    public final Y1_2 b() {
        final Options buildPartial = this.m();
        if (buildPartial.l()) {
            return buildPartial;
        }
        throw a_2.z(buildPartial);
    }

    @Override
    public final c_2 c() {
        return Options.DEFAULT_INSTANCE;
    }

    @Override
    public final Object clone() {
        return (OptionsBuilder) this.E();
    }

    @Override
    public final C1_2 G() {
        final C1_2 connectResultFieldAccessors = ProtocolDescriptors.connectResultFieldAccessors;
        connectResultFieldAccessors.c(Options.class, OptionsBuilder.class);
        return connectResultFieldAccessors;
    }

    @Override
    public final U1_2 H(final int n) {
        // Only field 3 is a map. Reads get an empty map that is not stored, so reading never
        // creates builder state.
        if (n == 3) {
            U1_2 mapField;
            if ((mapField = this.map) == null) {
                final P1_2 defaultEntry = MapDefaults.DEFAULT_ENTRY;
                mapField = new U1_2(defaultEntry, Collections.emptyMap());
            }
            return mapField;
        }
        throw new RuntimeException(r2_2.f(n, "Invalid map field number: "));
    }

    @Override
    public final U1_2 I(final int n) {
        if (n == 3) {
            return this.getMutableMap();
        }
        throw new RuntimeException(r2_2.f(n, "Invalid map field number: "));
    }

    @Override
    public final T0_2 j() {
        return ProtocolDescriptors.connectResultDescriptor;
    }

    @Override
    public final a_2 s(final c_2 other) {
        if (other instanceof Options) {
            this.mergeOptions((Options)other);
        }
        else {
            super.s(other);
        }
        return this;
    }

    @Override
    public final a_2 t(final c_2 other) {
        if (other instanceof Options) {
            this.mergeOptions((Options)other);
        }
        else {
            super.s(other);
        }
        return this;
    }

    @Override
    public final c_2 o() {
        final Options options = this.m();
        if (options.l()) {
            return options;
        }
        throw a_2.z(options);
    }

    @Override
    public final c_2 q() {
        return this.m();
    }

    @Override
    public final a_2 n(final b1_2 field, final Object o) {
        this.C(field, o);
        return this;
    }

    @Override
    public final Options m() {
        final Options options = new Options(this);
        // -1 marks initialization as not yet checked. The builder constructor of Options leaves
        // this field unset.
        options.memoizedIsInitialized = -1;
        options.name = this.name;
        options.data = this.data;
        U1_2 mapField;
        if ((mapField = this.map) == null) {
            final P1_2 defaultEntry = MapDefaults.DEFAULT_ENTRY;
            mapField = new U1_2(defaultEntry, Collections.emptyMap());
        }
        options.map = mapField;
        // The map is now shared with the returned message. Clearing a makes getMutableMap copy it
        // before the next edit.
        mapField.a = false;
        this.K();
        return options;
    }

    @Override
    public final void w(final s2_2 unknownFields) {
        this.J(unknownFields);
    }

    @Override
    public final a_2 r_3(final k_2 input, final n1 extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final X1_2 u(final k_2 input, final n1 extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    public final void mergeFromStream(final k_2 input, final n1 extensionRegistry) {
        try {
            Options options = null;
            Options parsed;
            try {
                try {
                    // Lets the checked parse exception be caught below.
                    if (false) {
                        throw (I1_2) null;
                    }
                    parsed = (Options)Options.PARSER.a(input, extensionRegistry);
                }
                catch (I1_2 e) {
                    // Fields parsed before the failure are kept: the partial message is merged
                    // before the exception propagates.
                    options = (Options)e.j;
                    throw e.f();
                }
            }
            catch (Throwable e) {
                if (options != null) {
                    this.mergeOptions(options);
                }
                throw e;
            }
            this.mergeOptions(parsed);
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final void mergeOptions(final Options options) {
        // Merging the default instance would change nothing, so it is skipped.
        if (options == Options.DEFAULT_INSTANCE) {
            return;
        }
        // An empty name or data counts as unset and never overwrites. Merging name "" into "x"
        // leaves "x".
        if (!options.getName().isEmpty()) {
            this.name = options.name;
            this.L();
        }
        if (options.data != y4.j.l) {
            final y4.j data = options.data;
            // A null data fails here, before the builder changes.
            Objects.requireNonNull(data);
            this.data = data;
            this.L();
        }
        // Incoming entries win: a key already present takes the incoming value, and other keys are
        // kept.
        this.getMutableMap().g().putAll(V1_2.d(options.getMap().e()));
        this.J(options.l);
        this.L();
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
