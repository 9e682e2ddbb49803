/*
 * Carries an OTP request together with a nextTryAt value between Android components as a
 * Parcelable. The request is fixed at construction and may not be null, while nextTryAt can be
 * changed afterwards through its setter.
 */
package by.garrador.homeid.model;

import android.os.Parcel;
import android.os.Parcelable;

import by.garrador.homeid.model.request.OtpRequest;

import kotlin.jvm.internal.Intrinsics;

public final class AuthDto implements Parcelable {
    public static final Parcelable.Creator<AuthDto> CREATOR = new AuthDto.Creator();

    private final OtpRequest otpRequest;

    private long nextTryAt;

    public AuthDto(OtpRequest otpRequest, long nextTryAt) {
        Intrinsics.checkNotNullParameter(otpRequest, "otpRequest");
        this.otpRequest = otpRequest;
        this.nextTryAt = nextTryAt;
    }

    public long getNextTryAt() {
        return this.nextTryAt;
    }

    public OtpRequest getOtpRequest() {
        return this.otpRequest;
    }

    public void setNextTryAt(long nextTryAt) {
        this.nextTryAt = nextTryAt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The request's fields are written first and the long last, and createFromParcel reads
        // them back in that same order, so both methods must change together.
        this.otpRequest.writeToParcel(dest, flags);
        dest.writeLong(this.nextTryAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<AuthDto> {

        @Override
        public AuthDto createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            return new AuthDto(OtpRequest.CREATOR.createFromParcel(in), in.readLong());
        }

        @Override
        public AuthDto[] newArray(int size) {
            return new AuthDto[size];
        }

    }
}
