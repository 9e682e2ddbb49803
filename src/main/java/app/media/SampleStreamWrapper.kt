package app.media

import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.FormatHolder
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.source.SampleStream
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.redmadrobot.inputmask.model.CaretString
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.Collections
import java.util.regex.Pattern

/**
 * position and data mean different things per constructor; each method casts data to the type it
 * needs.
 */
open class SampleStreamWrapper : MediaCodecListCompat, AccessibilityViewCommand, SampleStream, ResourceTranscoder<Bitmap, ByteArray> {

    @JvmField
    var position: Int = 0

    @JvmField
    var data: Any? = null

    constructor(position: Int, data: Serializable?) {
        this.position = position
        this.data = data
    }

    constructor(position: Int, data: Any?) {
        this.data = data
        this.position = position
    }

    constructor(data: Any?) {
        position = 0
        this.data = data
    }

    constructor(position: Int, source: SampleSource) {
        this.position = position
        data = arrayOf(source)
    }

    constructor(kind: Int) {
        // Kind 11 prepares transcode(): JPEG format at quality 100. Any other kind gives position 1 and a
        // one-element list holding null.
        when (kind) {
            11 -> {
                data = Bitmap.CompressFormat.JPEG
                position = 100
            }
            else -> {
                position = 1
                data = Collections.singletonList<Any?>(null)
            }
        }
    }

    constructor()

    fun hasMore(): Boolean {
        return position < (data as ArrayList<*>).size
    }

    /**
     * Codec infos load on first use, with position passed as the MediaCodecList kind.
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        if (data as Array<MediaCodecInfo>? == null) {
            data = MediaCodecList(position).codecInfos
        }
        return (data as Array<MediaCodecInfo>)[index]
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        (data as BottomSheetBehavior<*>).setState(position)
        return true
    }

    /**
     * Returns -3 (C.RESULT_NOTHING_READ) when nothing is read, -5 when a format goes into holder, -4 when a sample or end
     * flag goes into buffer.
     */
    override fun readData(holder: FormatHolder, buffer: DecoderInputBuffer, flags: Int): Int {
        val owner = data as RtspPeriod
        var result = C.RESULT_NOTHING_READ
        if (!owner.suppressRead) {
            val entry = owner.loaderWrappers.get(position)
            val sampleQueue = entry.sampleQueue
            val loadingFinished = entry.canceled
            // FLAG_REQUIRE_FORMAT reports the format even if it matches the last one; FLAG_PEEK reads
            // without advancing; FLAG_OMIT_SAMPLE_DATA skips copying sample data.
            result = sampleQueue.read(holder, buffer, flags, loadingFinished)
        }
        return result
    }

    /**
     * The bitmap is compressed before resource.recycle() is called, so it must still be readable at that
     * point.
     */
    override fun transcode(resource: Resource<Bitmap>, options: Options): Resource<ByteArray> {
        val stream = ByteArrayOutputStream()
        resource.get().compress(data as Bitmap.CompressFormat, position, stream)
        resource.recycle()
        return BytesResource(stream.toByteArray())
    }

    /**
     * For Backward the limit is exclusive, for Forward inclusive; any other kind throws. Example:
     * limit 3, position 3 gives false for Backward, true for Forward.
     */
    fun isWithinLimit(): Boolean {
        val caret = data as CaretString
        val kind = caret.caretGravity
        if (kind is CaretString.CaretGravity.Backward) {
            if (position >= caret.caretPosition) {
                return false
            }
        } else {
            if (kind !is CaretString.CaretGravity.Forward) {
                throw NoWhenBranchMatchedException()
            }
            val limit = caret.caretPosition
            if (position > limit && (position != 0 || limit != 0)) {
                return false
            }
        }
        return true
    }

    /**
     * Returns null once position reaches the end of the text; otherwise returns the char and
     * advances by one.
     */
    fun nextChar(): Char? {
        val text = data as CaretString
        if (position >= text.string.length) {
            return null
        }
        val chars = text.string.toCharArray()
        val current = chars[position]
        position++
        return current
    }

    /**
     * With samples queued this is true; at the end it is true if loading finished, otherwise only
     * if an unseen upstream format is pending.
     */
    override fun isReady(): Boolean {
        val owner = data as RtspPeriod
        if (owner.suppressRead) {
            return false
        }
        val entry = owner.loaderWrappers.get(position)
        val sampleQueue = entry.sampleQueue
        val loadingFinished = entry.canceled
        return sampleQueue.isReady(loadingFinished)
    }

    override fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    @Synchronized
    fun putPattern(key: String, pattern: Pattern) {
        (data as LinkedHashMap<String, Pattern>).put(key, pattern)
    }

    override fun getCodecCount(): Int {
        if (data as Array<MediaCodecInfo>? == null) {
            data = MediaCodecList(position).codecInfos
        }
        return (data as Array<MediaCodecInfo>).size
    }

    /**
     * Rethrows the error stored in playbackException, if any.
     */
    override fun maybeThrowError() {
        val error = (data as RtspPeriod).playbackException
        if (error != null) {
            throw error
        }
    }

    /**
     * Past timeUs with loading finished, all remaining samples are skipped; the sample queue's getSkipCount gives the
     * count, and at a zero count none are skipped.
     */
    override fun skipData(timeUs: Long): Int {
        val owner = data as RtspPeriod
        if (owner.suppressRead) {
            return -3
        }
        val entry = owner.loaderWrappers.get(position)
        val sampleQueue = entry.sampleQueue
        val loadingFinished = entry.canceled
        val skipCount = sampleQueue.getSkipCount(timeUs, loadingFinished)
        entry.sampleQueue.skip(skipCount)
        return skipCount
    }

    override fun isFeatureSupported(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    override fun secureDecodersExplicit(): Boolean {
        return true
    }
}
