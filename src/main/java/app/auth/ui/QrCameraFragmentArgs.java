/*
 * Holds the two navigation arguments for the QR camera screen, a user id and a token, and rebuilds
 * them from a Bundle in fromBundle, which rejects a bundle lacking either key or holding a null
 * token with an IllegalArgumentException. The equality, hash and string forms all depend on both
 * fields, so two instances with the same id and token compare equal.
 */
package app.auth.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class QrCameraFragmentArgs implements NavArgs
{
    public final long userId;
    public final String token;

    public QrCameraFragmentArgs(long userId, String token)
    {
        this.userId = userId;
        this.token = token;
    }

    public static QrCameraFragmentArgs fromBundle(Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(QrCameraFragmentArgs.class.getClassLoader());

        long userId;
        if(bundle.containsKey("userId"))
        {
            userId = bundle.getLong("userId");
        }
        else
        {
            throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
        }

        String token;
        if(bundle.containsKey("token"))
        {
            token = bundle.getString("token");
            if(token == null)
                throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
        }
        else
        {
            throw new IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue");
        }

        return new QrCameraFragmentArgs(userId, token);
    }

    public boolean equals(Object obj)
    {
        if(this == obj) return true;
        if(!(obj instanceof QrCameraFragmentArgs)) return false;

        QrCameraFragmentArgs other = (QrCameraFragmentArgs) obj;
        if(this.userId != other.userId) return false;
        if(!Intrinsics.areEqual(this.token, other.token)) return false;
        return true;
    }

    public int hashCode()
    {
        long v = this.userId;
        // Folds the 64-bit id into 32 bits by XOR of its halves, then mixes in the token: for
        // userId 4294967297 (2^32 + 1) the halves are 1 and 1, the low 32 bits of the XOR are 0,
        // so the hash is just the token's hash.
        return (int) (v ^ (v >>> 32)) * 31 + this.token.hashCode();
    }

    public String toString()
    {
        return "QrCameraFragmentArgs(userId=" + userId + ", token=" + token + ")";
    }
}
