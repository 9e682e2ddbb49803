// Stand-in for WebRTC's EGL base (the Android WebRTC library's native renderer can't load here): a context holder
// that the renderer and the codec factories are given; there is no EGL.
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    static EglBase create() {
        Context context = new Context() {
        };
        return new EglBase() {
            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
