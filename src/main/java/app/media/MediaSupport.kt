package app.media

import android.media.MediaCodecInfo
import com.google.android.exoplayer2.source.SampleQueue
import java.io.IOException

/** The device's media codecs, as ExoPlayer's codec lookup asks for them (its own interface is private). */
interface MediaCodecListCompat {
    fun getCodecCount(): Int
    fun getCodecInfoAt(index: Int): MediaCodecInfo
    fun secureDecodersExplicit(): Boolean
    fun isFeatureSupported(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
    fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
}

/**
 * An RTSP period's tracks as its sample streams read them: one loader per track with its sample
 * queue, whether reads are held back, and the error that stopped playback. ExoPlayer's
 * RtspMediaPeriod keeps these private.
 */
class RtspPeriod(@JvmField val loaderWrappers: List<RtspLoaderWrapper>) {
    @JvmField var suppressRead = false
    @JvmField var playbackException: IOException? = null
}

/** One RTSP track's loader: its sample queue, and whether loading was canceled (no more samples come). */
class RtspLoaderWrapper(@JvmField val sampleQueue: SampleQueue) {
    @JvmField var canceled = false
}

/** What SampleStreamWrapper's (position, source) constructor holds; no member of it is used. */
interface SampleSource
