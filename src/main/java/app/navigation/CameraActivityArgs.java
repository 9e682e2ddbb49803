/*
 * Holds the single Camera navigation argument for the camera screen and rebuilds it from a Bundle;
 * equality, hashing and text all follow that camera.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import by.garrador.homeid.model.response.Camera;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class CameraActivityArgs implements NavArgs {
    public final Camera camera;

    public CameraActivityArgs(Camera camera) {
        this.camera = camera;
    }

    public static final CameraActivityArgs fromBundle(Bundle bundle) {
        Camera camera;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set first so the Bundle can unmarshal the app's Camera type when it
        // is read below.
        bundle.setClassLoader(CameraActivityArgs.class.getClassLoader());
        if (!bundle.containsKey("camera")) {
            throw new IllegalArgumentException("Required argument \"camera\" is missing and does not have an android:defaultValue");
        }
        // Both checks test the Camera class itself, not the stored value, so for a given build
        // this branch is fixed, and the else path would throw for every bundle.
        if (Parcelable.class.isAssignableFrom(Camera.class) || Serializable.class.isAssignableFrom(Camera.class)) {
            camera = (Camera) bundle.get("camera");
            if (camera == null) {
                throw new IllegalArgumentException("Argument \"camera\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(Camera.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return new CameraActivityArgs(camera);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraActivityArgs)) {
            return false;
        }
        CameraActivityArgs other = (CameraActivityArgs) obj;
        if (!Intrinsics.areEqual(this.camera, other.camera)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // camera is assumed non-null here, which fromBundle ensures by rejecting both a missing
        // key and a null value.
        return this.camera.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraActivityArgs(camera=" + this.camera + ")";
    }
}
