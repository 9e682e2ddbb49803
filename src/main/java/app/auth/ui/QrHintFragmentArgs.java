/*
 * Navigation arguments for the QR hint screen: a user id and a non-null token, read from a Bundle
 * by fromBundle and compared by value. fromBundle checks userId first and token second, and throws
 * IllegalArgumentException naming the first argument that is missing or null.
 */
package app.auth.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class QrHintFragmentArgs implements NavArgs {
    public final long userId;
    public final String token;

    public QrHintFragmentArgs(long userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public static final QrHintFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(QrHintFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("userId")) {
            long userId = bundle.getLong("userId");
            if (bundle.containsKey("token")) {
                // A token key that is present but holds null still fails, with the non-null
                // message rather than the missing one; for example userId 5 with token null.
                String token = bundle.getString("token");
                if (token != null) {
                    return new QrHintFragmentArgs(userId, token);
                }
                throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QrHintFragmentArgs)) {
            return false;
        }
        QrHintFragmentArgs other = (QrHintFragmentArgs) obj;
        if (this.userId != other.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, other.token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.userId;
        // Folds the 64-bit id into an int by xoring its two halves, multiplies by 31 and adds the
        // token's hash, which matches equals; userId 1 gives 31 plus the token hash. The token
        // must be non-null here.
        return this.token.hashCode() + (((int) (id ^ (id >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        return "QrHintFragmentArgs(userId=" + this.userId + ", token=" + this.token + ")";
    }
}
