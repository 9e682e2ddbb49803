/*
 * Navigation directions for the move from the OTP screen to the QR hint screen, carrying a user id
 * and a token. getActionId names the navigation action and getArguments packs both values into a
 * Bundle. equals, hashCode and toString treat two directions with the same values as
 * interchangeable.
 */
package app.auth.ui;

import android.os.Bundle;

import by.garrador.homeid.R;

public final class ActionOtpFragmentToQrHintFragment implements androidx.navigation.NavDirections {
    public final String token;
    public final long userId;

    public ActionOtpFragmentToQrHintFragment(long userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    @Override
    public final int getActionId() {
        return R.id.action_otpFragment_to_qrHintFragment;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call. The keys "userId" and "token" are the contract with
        // whatever reads these arguments.
        Bundle result = new Bundle();
        result.putLong("userId", this.userId);
        result.putString("token", this.token);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionOtpFragmentToQrHintFragment)) {
            return false;
        }
        ActionOtpFragmentToQrHintFragment actionOtpFragmentToQrHintFragment = (ActionOtpFragmentToQrHintFragment) other;
        if (this.userId != actionOtpFragmentToQrHintFragment.userId) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.token, actionOtpFragmentToQrHintFragment.token);
    }

    @Override
    public int hashCode() {
        // The long id is folded into an int by XOR of its two halves, then combined as 31 * idHash
        // + token hash; for userId 1 that gives 31 plus the token's hash.
        return ((int) (this.userId ^ (this.userId >>> 32)) * 31) + this.token.hashCode();
    }

    @Override
    public String toString() {
        return "ActionOtpFragmentToQrHintFragment(userId=" + this.userId + ", token=" + this.token + ")";
    }
}
