package app.proto;

import java.io.IOException;
import java.io.Serializable;

import y4.C1_2;
import y4.D1_2;
import y4.G1;
import y4.a_2;
import y4.c_2;
import y4.j;
import y4.p_2;
import y4.s1_2;
import y4.s2_2;

/**
 * Message with four fields. Each string field holds either a String or its encoded j form, and
 * each access converts it and caches the result in place.
 */
public final class Profile
    extends D1_2
{
    public static final ProfileParser PARSER;

    public static final Profile DEFAULT_INSTANCE = new Profile();

    /**
     * Volatile because getters and the size and write paths swap this between String and j, and
     * other threads must see the swapped value.
     */
    public volatile Serializable firstName;
    public volatile Serializable lastName;
    public boolean active;
    public int level;
    public byte memoizedIsInitialized;

    public Profile() {
        // -1 means the check has not run yet; l() caches 1 on its first call.
        this.memoizedIsInitialized = (byte)-1;
        this.firstName = "";
        this.lastName = "";
    }

    public Profile(final s1_2 builder) {
        super(builder);
    }

    public final String getFirstName() {
        final Serializable firstName = this.firstName;
        if (firstName instanceof String) {
            return (String)firstName;
        }
        // Decodes once and stores the String so later reads return it directly.
        final String value = ((j)firstName).p();
        this.firstName = value;
        return value;
    }

    public final String getLastName() {
        final Serializable lastName = this.lastName;
        if (lastName instanceof String) {
            return (String)lastName;
        }
        final String value = ((j)lastName).p();
        this.lastName = value;
        return value;
    }

    @Override
    public final ProfileBuilder d() {
        ProfileBuilder builder;
        // The default instance needs no merge because a fresh builder already matches it.
        if (this == Profile.DEFAULT_INSTANCE) {
            builder = new ProfileBuilder();
        }
        else {
            builder = new ProfileBuilder();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int a() {
        // -1 means the size is not computed yet. Once cached in k it is never recomputed, so
        // fields must not change after this first call.
        final int k = this.k;
        if (k != -1) {
            return k;
        }
        // string fields are cached as their encoded bytes before measuring
        final Serializable firstName = this.firstName;
        j firstNameBytes;
        if (firstName instanceof String) {
            firstNameBytes = j.f((String)firstName);
            this.firstName = firstNameBytes;
        }
        else {
            firstNameBytes = (j)firstName;
        }
        int n = 0;
        // Empty strings, false and 0 are left out. This matches g(), so the size equals the bytes
        // g() writes.
        if (!firstNameBytes.isEmpty()) {
            n = D1_2.t(1, this.firstName);
        }
        final Serializable lastName = this.lastName;
        j lastNameBytes;
        if (lastName instanceof String) {
            lastNameBytes = j.f((String)lastName);
            this.lastName = lastNameBytes;
        }
        else {
            lastNameBytes = (j)lastName;
        }
        if (!lastNameBytes.isEmpty()) {
            n += D1_2.t(2, this.lastName);
        }
        if (this.active) {
            n += p_2.v(3);
        }
        final int level = this.level;
        final int n2 = level != 0 ? n + p_2.E(4, level) : n;
        // Adds the size of the unknown fields kept in l.
        return this.k = l.a() + n2;
    }

    @Override
    public final c_2 c() {
        return Profile.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Profile)) {
            return super.equals(o);
        }
        final Profile profile = (Profile)o;
        // Compares decoded strings, so a String and its encoded form count as equal.
        return this.getFirstName().equals(profile.getFirstName()) && this.getLastName().equals(profile.getLastName()) && this.active == profile.active && this.level == profile.level && this.l.equals(profile.l);
    }

    @Override
    public final s2_2 f() {
        return this.l;
    }

    @Override
    public final void g(final p_2 codedOutputStream) throws IOException {
        final Serializable firstName = this.firstName;
        j firstNameBytes;
        if (firstName instanceof String) {
            firstNameBytes = j.f((String)firstName);
            this.firstName = firstNameBytes;
        }
        else {
            firstNameBytes = (j)firstName;
        }
        if (!firstNameBytes.isEmpty()) {
            D1_2.C(codedOutputStream, 1, this.firstName);
        }
        final Serializable lastName = this.lastName;
        j lastNameBytes;
        if (lastName instanceof String) {
            lastNameBytes = j.f((String)lastName);
            this.lastName = lastNameBytes;
        }
        else {
            lastNameBytes = (j)lastName;
        }
        if (!lastNameBytes.isEmpty()) {
            D1_2.C(codedOutputStream, 2, this.lastName);
        }
        final boolean active = this.active;
        if (active) {
            codedOutputStream.J(3, active);
        }
        final int level = this.level;
        if (level != 0) {
            codedOutputStream.b0(4, level);
        }
        // Unknown fields are written last, after fields 1 to 4.
        l.g(codedOutputStream);
    }

    @Override
    public final int hashCode() {
        final int j_2 = this.j_2;
        // 0 means not computed yet, so a hash that really is 0 is recomputed on every call.
        if (j_2 != 0) {
            return j_2;
        }
        // Each field folds in its number: (hash * 37 + field number) * 53, and then the field's
        // value is added.
        int hash = ((ProtocolDescriptors.refreshDescriptor.hashCode() + 779) * 37 + 1) * 53;
        hash = ((this.getFirstName().hashCode() + hash) * 37 + 2) * 53;
        hash = ((this.getLastName().hashCode() + hash) * 37 + 3) * 53;
        hash = (((G1.a(this.active) + hash) * 37 + 4) * 53 + this.level) * 29;
        return this.j_2 = this.l.j.hashCode() + hash;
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
        // No field is required, so the check always passes and caches 1.
        this.memoizedIsInitialized = (byte)1;
        return true;
    }

    @Override
    public final a_2 o() {
        return Profile.DEFAULT_INSTANCE.d();
    }

    @Override
    public final a_2 p() {
        return d();
    }

    @Override
    public final C1_2 x() {
        final C1_2 fieldAccessors = ProtocolDescriptors.refreshFieldAccessors;
        // Binds the shared accessor table to this message and builder pair before returning it.
        fieldAccessors.c(Profile.class, ProfileBuilder.class);
        return fieldAccessors;
    }

    static {
        PARSER = new ProfileParser();
    }
}
