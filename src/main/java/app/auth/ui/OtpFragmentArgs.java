/*
 * Typed arguments for the OTP screen, holding one required AuthDto. fromBundle reads and checks it
 * from a Bundle, and equals and hashCode compare by that value.
 */
package app.auth.ui;

import android.os.Bundle;
import android.os.Parcelable;

import by.garrador.homeid.model.AuthDto;

import java.io.Serializable;

public final class OtpFragmentArgs implements androidx.navigation.NavArgs {
    public final AuthDto authDto;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpFragmentArgs)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.authDto, ((OtpFragmentArgs) obj).authDto);
    }

    @Override
    public int hashCode() {
        return this.authDto.hashCode();
    }

    @Override
    public String toString() {
        return "OtpFragmentArgs(authDto=" + this.authDto + ")";
    }

    public OtpFragmentArgs(AuthDto authDto) {
        this.authDto = authDto;
    }

    public static final OtpFragmentArgs fromBundle(Bundle bundle) {
        AuthDto authDto;
        // The class loader is set so the stored Parcelable or Serializable can be rebuilt with
        // this app's classes when the Bundle is read.
        bundle.setClassLoader(OtpFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("authDto")) {
            // AuthDto must be Parcelable or Serializable to come out of a Bundle; otherwise an
            // UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(AuthDto.class) || Serializable.class.isAssignableFrom(AuthDto.class)) {
                authDto = (AuthDto) bundle.get("authDto");
                if (authDto == null) {
                    throw new IllegalArgumentException("Argument \"authDto\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(AuthDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key leaves authDto null, which falls through to the missing-argument
            // exception below; a key that is present but holds null is rejected above with its own
            // message.
            authDto = null;
        }
        if (authDto != null) {
            return new OtpFragmentArgs(authDto);
        }
        throw new IllegalArgumentException("Required argument \"authDto\" is missing and does not have an android:defaultValue");
    }
}
