package app.navigation;

import by.garrador.homeid.activity.CameraActivity;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource$Factory;

import v5.a_2;

/**
 * Kinds 0 and 1 load resources from the activity. Any other kind builds the media sources.
 */
public final class CameraSourceSupplier implements a_2 {
    public final CameraActivity activity;
    public final int kind;

    public CameraSourceSupplier(CameraActivity cameraActivity, int i) {
        this.kind = i;
        this.activity = cameraActivity;
    }

    @Override
    public final Object b() {
        CameraActivity cameraActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = CameraActivity.initMarker;
                return I.e_2.c(cameraActivity, 2131100444);
            case 1:
                int i2 = CameraActivity.initMarker;
                return I.e_2.c(cameraActivity, 2131100443);
            default:
                int i3 = CameraActivity.initMarker;
                // One factory builds both sources, so factory.b applies to each. The first uses
                // getLink and the second getQualityLink, both read from the activity's args.
                RtspMediaSource$Factory factory = new RtspMediaSource$Factory();
                factory.b = true;
                return new j5.f_2(CameraActivity.createMediaSource(factory, ((CameraActivityArgs) cameraActivity.args.getValue()).camera.getLink()), CameraActivity.createMediaSource(factory, ((CameraActivityArgs) cameraActivity.args.getValue()).camera.getQualityLink()));
        }
    }
}
