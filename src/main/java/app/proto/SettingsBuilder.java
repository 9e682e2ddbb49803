package app.proto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import O4.k_2;
import y4.C1_2;
import y4.I1_2;
import y4.T0_2;
import y4.X1_2;
import y4.Y1_2;
import y4.a_2;
import y4.b1_2;
import y4.c_2;
import y4.n1;
import y4.s1_2;
import y4.s2_2;

public final class SettingsBuilder extends s1_2 {
    /**
     * Bit 0 set means items is an ArrayList owned by this builder and may be changed in place.
     * Clear means the list may be shared and must be copied before any change.
     */
    public int bits;
    public boolean enabled;
    public int limit;
    public Serializable label;
    public List items;
    public boolean verbose;
    public int priority;
    public int retries;
    public boolean active;
    public long timestamp;

    public SettingsBuilder() {
        super(null);
        this.label = "";
        // items starts as the shared empty list with bit 0 clear, so the first non-empty merge
        // adopts the incoming list.
        this.items = Collections.emptyList();
        // Loads the message class.
        final Settings defaultInstance = Settings.DEFAULT_INSTANCE;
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
        final Settings buildPartial = this.m();
        if (buildPartial.l()) {
            return buildPartial;
        }
        throw a_2.z(buildPartial);
    }

    @Override
    public final c_2 c() {
        return Settings.DEFAULT_INSTANCE;
    }

    @Override
    public final Object clone() {
        return (SettingsBuilder) this.E();
    }

    @Override
    public final C1_2 G() {
        final C1_2 subscribeResultFieldAccessors = ProtocolDescriptors.subscribeResultFieldAccessors;
        subscribeResultFieldAccessors.c(Settings.class, SettingsBuilder.class);
        return subscribeResultFieldAccessors;
    }

    @Override
    public final T0_2 j() {
        return ProtocolDescriptors.subscribeResultDescriptor;
    }

    @Override
    public final a_2 s(final c_2 other) {
        if (other instanceof Settings) {
            this.mergeSettings((Settings)other);
        }
        else {
            super.s(other);
        }
        return this;
    }

    @Override
    public final a_2 t(final c_2 other) {
        if (other instanceof Settings) {
            this.mergeSettings((Settings)other);
        }
        else {
            super.s(other);
        }
        return this;
    }

    @Override
    public final c_2 o() {
        final Settings settings = this.m();
        if (settings.l()) {
            return settings;
        }
        throw a_2.z(settings);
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
    public final Settings m() {
        final Settings settings = new Settings(this);
        settings.memoizedIsInitialized = -1;
        settings.enabled = this.enabled;
        settings.limit = this.limit;
        settings.verbose = this.verbose;
        settings.priority = this.priority;
        settings.retries = this.retries;
        settings.label = this.label;
        // Seal the owned list and give up ownership, since the built message now holds it. The
        // next merge that adds items copies it again.
        if ((this.bits & 0x1) != 0x0) {
            this.items = Collections.unmodifiableList((List<?>)this.items);
            this.bits &= 0xFFFFFFFE;
        }
        settings.items = this.items;
        settings.active = this.active;
        settings.timestamp = this.timestamp;
        this.K();
        return settings;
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
            Settings settings = null;
            Settings parsed;
            try {
                try {
                    // Lets the checked parse exception be caught below.
                    if (false) {
                        throw (I1_2) null;
                    }
                    parsed = (Settings)Settings.PARSER.a(input, extensionRegistry);
                }
                catch (I1_2 e) {
                    // Fields parsed before the failure are kept: the partial message is merged
                    // before the exception propagates.
                    settings = (Settings)e.j;
                    throw e.f();
                }
            }
            catch (Throwable e) {
                if (settings != null) {
                    this.mergeSettings(settings);
                }
                throw e;
            }
            this.mergeSettings(parsed);
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final void mergeSettings(final Settings settings) {
        // Merging the default instance would change nothing, so it is skipped.
        if (settings == Settings.DEFAULT_INSTANCE) {
            return;
        }
        // Only non-default values overwrite, so a merge never resets a field to false, 0 or empty.
        // Merging limit 0 into limit 5 keeps 5.
        if (settings.enabled) {
            this.enabled = settings.enabled;
            this.L();
        }
        if (settings.limit != 0) {
            this.limit = settings.limit;
            this.L();
        }
        if (settings.verbose) {
            this.verbose = settings.verbose;
            this.L();
        }
        if (settings.priority != 0) {
            this.priority = settings.priority;
            this.L();
        }
        if (settings.retries != 0) {
            this.retries = settings.retries;
            this.L();
        }
        if (!settings.getLabel().isEmpty()) {
            this.label = settings.label;
            this.L();
        }
        if (!settings.items.isEmpty()) {
            // An empty builder list takes the incoming list without copying. Bit 0 stays clear, so
            // a later append copies it first.
            if (this.items.isEmpty()) {
                this.items = settings.items;
                this.bits &= 0xFFFFFFFE;
            }
            else {
                // A shared list is copied once before the first append, and later appends reuse
                // the copy. Two items plus three appended gives five.
                if ((this.bits & 0x1) == 0x0) {
                    this.items = new ArrayList(this.items);
                    this.bits |= 0x1;
                }
                this.items.addAll(settings.items);
            }
            this.L();
        }
        if (settings.active) {
            this.active = settings.active;
            this.L();
        }
        if (settings.timestamp != 0L) {
            this.timestamp = settings.timestamp;
            this.L();
        }
        this.J(settings.l);
        this.L();
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
