package app.proto;

import com.google.android.gms.internal.measurement.r2_2;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import y4.C1_2;
import y4.D1_2;
import y4.G1;
import y4.Y1_2;
import y4.a_2;
import y4.c_2;
import y4.s1_2;
import y4.s2_2;

/**
 * Message with nine fields. false, 0 and empty count as unset: they are skipped when sizing and
 * writing, and merges ignore them.
 */
public final class Settings extends D1_2 {
    public static final Settings DEFAULT_INSTANCE;
    public static final SettingsParser PARSER;
    public boolean active;
    public boolean enabled;
    public int limit;
    public byte memoizedIsInitialized;
    public volatile Serializable label;
    public List items;
    public boolean verbose;
    public int priority;
    public int retries;
    public long timestamp;
    
    static {
        DEFAULT_INSTANCE = new Settings();
        PARSER = new SettingsParser();
    }
    
    public Settings() {
        this.memoizedIsInitialized = -1;
        this.label = "";
        // items starts as the shared empty list. The parser replaces it only when field 7 appears.
        this.items = Collections.emptyList();
    }

    /**
     * Leaves fields unset. SettingsBuilder.m() copies every field in.
     */
    public Settings(final s1_2 builder) {
        super(builder);
    }

    @Override
    public final SettingsBuilder d() {
        SettingsBuilder settingsBuilder;
        if (this == Settings.DEFAULT_INSTANCE) {
            settingsBuilder = new SettingsBuilder();
        }
        else {
            (settingsBuilder = new SettingsBuilder()).mergeSettings(this);
        }
        return settingsBuilder;
    }

    @Override
    public final int a() {
        final int k;
        if ((k = this.k) != -1) {
            return k;
        }
        // These checks must skip the same default values as g(), so the cached size matches the
        // bytes written. For example, limit 0 adds nothing in either place.
        int size = 0;
        if (this.enabled) {
            size += y4.p_2.v(1);
        }
        if (this.limit != 0) {
            size += y4.p_2.E(2, this.limit);
        }
        if (this.verbose) {
            size += y4.p_2.v(3);
        }
        if (this.priority != 0) {
            size += y4.p_2.E(4, this.priority);
        }
        if (this.retries != 0) {
            size += y4.p_2.E(5, this.retries);
        }
        final Serializable label = this.label;
        y4.j labelBytes;
        if (label instanceof String) {
            labelBytes = y4.j.f((String)label);
            this.label = labelBytes;
        }
        else {
            labelBytes = (y4.j)label;
        }
        if (!labelBytes.isEmpty()) {
            size += D1_2.t(6, this.label);
        }
        // Each element is sized with its own field-7 tag, so three items add three tags.
        for (int i = 0; i < this.items.size(); ++i) {
            size += y4.p_2.A(7, (Y1_2)this.items.get(i));
        }
        if (this.active) {
            size += y4.p_2.v(8);
        }
        if (this.timestamp != 0L) {
            size += y4.p_2.D(9) + y4.p_2.G(this.timestamp);
        }
        return this.k = this.l.a() + size;
    }

    public final String getLabel() {
        final Serializable label = this.label;
        if (label instanceof String) {
            return (String)label;
        }
        // Decoded once and stored back. The volatile field publishes either form to other threads.
        final String decoded = ((y4.j)label).p();
        this.label = decoded;
        return decoded;
    }

    @Override
    public final c_2 c() {
        return Settings.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Settings)) {
            return super.equals(o);
        }
        final Settings settings = (Settings)o;
        // The label is compared in decoded String form, so a String label and its byte form
        // compare equal.
        return this.enabled == settings.enabled && this.limit == settings.limit && this.verbose == settings.verbose && this.priority == settings.priority && this.retries == settings.retries && this.getLabel().equals(settings.getLabel()) && this.items.equals(settings.items) && this.active == settings.active && this.timestamp == settings.timestamp && this.l.equals(settings.l);
    }

    @Override
    public final s2_2 f() {
        return this.l;
    }

    @Override
    public final void g(final y4.p_2 p) throws IOException {
        final boolean enabled = this.enabled;
        if (enabled) {
            p.J(1, enabled);
        }
        final int limit = this.limit;
        if (limit != 0) {
            p.b0(2, limit);
        }
        final boolean verbose = this.verbose;
        if (verbose) {
            p.J(3, verbose);
        }
        final int priority = this.priority;
        if (priority != 0) {
            p.b0(4, priority);
        }
        final int retries = this.retries;
        if (retries != 0) {
            p.b0(5, retries);
        }
        final Serializable label = this.label;
        y4.j labelBytes;
        if (label instanceof String) {
            labelBytes = y4.j.f((String)label);
            this.label = labelBytes;
        }
        else {
            labelBytes = (y4.j)label;
        }
        if (!labelBytes.isEmpty()) {
            D1_2.C(p, 6, this.label);
        }
        // Items are written in list order, each as a separate field-7 entry.
        for (int i = 0; i < this.items.size(); ++i) {
            p.U(7, (Y1_2)this.items.get(i));
        }
        final boolean active = this.active;
        if (active) {
            p.J(8, active);
        }
        final long timestamp = this.timestamp;
        if (timestamp != 0L) {
            p.d0(timestamp, 9);
        }
        // Unknown fields go last, after the known fields in number order.
        this.l.g(p);
    }

    @Override
    public final int hashCode() {
        final int memoizedHash = this.j_2;
        // 0 means not yet computed, so a hash of 0 is recomputed on every call.
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        final int n = ((((((((((((ProtocolDescriptors.subscribeResultDescriptor.hashCode() + 779) * 37 + 1) * 53 + G1.a(this.enabled)) * 37 + 2) * 53 + this.limit) * 37 + 3) * 53 + G1.a(this.verbose)) * 37 + 4) * 53 + this.priority) * 37 + 5) * 53 + this.retries) * 37 + 6) * 53 + this.getLabel().hashCode();
        int n2;
        // An empty items list adds nothing to the hash.
        if (this.items.size() > 0) {
            n2 = r2_2.b(n, 37, 7, 53) + this.items.hashCode();
        }
        else {
            n2 = n;
        }
        final int activeHash = G1.a(this.active);
        final int timestampHash = G1.b(this.timestamp);
        return this.j_2 = (((activeHash + r2_2.b(n2, 37, 8, 53)) * 37 + 9) * 53 + timestampHash) * 29 + this.l.j.hashCode();
    }

    @Override
    public final boolean l() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // -1 means not checked. The first call records 1, and nothing here ever records 0.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final a_2 o() {
        return Settings.DEFAULT_INSTANCE.d();
    }

    @Override
    public final a_2 p() {
        return this.d();
    }

    @Override
    public final C1_2 x() {
        final C1_2 subscribeResultFieldAccessors = ProtocolDescriptors.subscribeResultFieldAccessors;
        subscribeResultFieldAccessors.c(Settings.class, SettingsBuilder.class);
        return subscribeResultFieldAccessors;
    }
}
