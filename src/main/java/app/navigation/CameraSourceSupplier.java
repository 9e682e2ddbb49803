/*
 * Supplies values for the camera screen by kind: kinds 0 and 1 resolve the off and on source
 * colors from resources, and any other kind builds a pair of RTSP media sources from the camera
 * passed in the activity's navigation args.
 */
package app.navigation;

import by.garrador.homeid.R;

import by.garrador.homeid.activity.CameraActivity;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import androidx.core.content.ContextCompat;

public final class CameraSourceSupplier implements Function0<Object> {
    public final CameraActivity activity;
    public final int kind;

    public CameraSourceSupplier(CameraActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CameraActivity cameraActivity = this.activity;
        switch (this.kind) {
            case 0:
                // ContextCompat returns an int color, boxed here because invoke returns Object, so
                // callers must cast it back to Integer.
                return ContextCompat.getColor(cameraActivity, R.color.camera_source_off);
            case 1:
                return ContextCompat.getColor(cameraActivity, R.color.camera_source_on);
            default:
                // One factory builds both sources, so RTP over TCP applies to each. The first uses
                // getLink and the second getQualityLink, both read from the activity's args.
                RtspMediaSource.Factory factory = new RtspMediaSource.Factory();
                factory.setForceUseRtpTcp(true);
                // Both sources are built before the Pair is created, so an exception from either
                // build means no pair is returned.
                return new Pair(CameraActivity.buildRtspSource(factory, ((CameraActivityArgs) cameraActivity.navArgs.getValue()).camera.getLink()), CameraActivity.buildRtspSource(factory, ((CameraActivityArgs) cameraActivity.navArgs.getValue()).camera.getQualityLink()));
        }
    }
}
