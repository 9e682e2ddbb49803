// Stand-in for WebRTC's video decoder factory (the Android WebRTC library's codecs can't load here).
package org.webrtc;

public class DefaultVideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
