package app.media

import F5.o_2
import T1.z_2
import U.p_2
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.view.View
import b1.i_2
import b2.t_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import d1.y_2
import d2.q_2
import d2.r_2
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.Collections
import java.util.regex.Pattern
import k1.D_2

/**
 * position and data mean different things per constructor; each method casts data to the type it
 * needs.
 */
open class SampleStreamWrapper : z_2, p_2, t_2, p1.a_2 {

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

    constructor(position: Int, source: C4.a_2) {
        this.position = position
        data = arrayOf(source)
    }

    constructor(kind: Int) {
        // Kind 11 prepares e(): JPEG format at quality 100. Any other kind gives position 1 and a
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
    override fun b(index: Int): MediaCodecInfo {
        if (data as Array<MediaCodecInfo>? == null) {
            data = MediaCodecList(position).codecInfos
        }
        return (data as Array<MediaCodecInfo>)[index]
    }

    override fun c(view: View): Boolean {
        (data as BottomSheetBehavior<*>).I(position)
        return true
    }

    /**
     * Returns -3 when nothing is read, -5 when a format goes into holder, -4 when a sample or end
     * flag goes into buffer.
     */
    override fun d(holder: o4.c_2, buffer: Q1.e_2, flags: Int): Int {
        val owner = data as r_2
        var result = -3
        if (!owner.z) {
            val entry = owner.n.get(position) as q_2
            val sampleQueue = entry.c
            val loadingFinished = entry.d
            // Bit 2 reports the format even if it matches the last one; bit 1 reads without
            // advancing; bit 4 skips copying sample data.
            val peek = flags and 2 != 0
            val sampleInfo = sampleQueue.b
            result = synchronized(sampleQueue) {
                // Read position equal to m means no queued samples remain.
                if (sampleQueue.p == sampleQueue.m) {
                    if (!loadingFinished && !sampleQueue.t) {
                        val upstreamFormat = sampleQueue.w
                        if (upstreamFormat != null && (peek || upstreamFormat != sampleQueue.e)) {
                            sampleQueue.e = upstreamFormat
                            holder.k = upstreamFormat
                            return@synchronized -5
                        }
                        return@synchronized -3
                    }
                    // Loading is over and nothing remains, so the buffer gets flag 4 and the
                    // result is -4.
                    buffer.j_2 = 4
                } else {
                    val format = (sampleQueue.c.d(sampleQueue.n + sampleQueue.p) as b2.r_2).a
                    if (peek || format != sampleQueue.e) {
                        sampleQueue.e = format
                        format.x
                        holder.k = format
                        return@synchronized -5
                    }
                    val relativeIndex = sampleQueue.d(sampleQueue.p)
                    buffer.j_2 = sampleQueue.j[relativeIndex]
                    // The last queued sample after loading ends is marked with 536870912.
                    if (sampleQueue.p == sampleQueue.m - 1 && (loadingFinished || sampleQueue.t)) {
                        buffer.b(536870912)
                    }
                    buffer.m = sampleQueue.k[relativeIndex]
                    // Samples earlier than q are marked with Int.MIN_VALUE.
                    if (buffer.m < sampleQueue.q) {
                        buffer.b(Int.MIN_VALUE)
                    }
                    sampleInfo.a = sampleQueue.i[relativeIndex]
                    sampleInfo.b = sampleQueue.h[relativeIndex]
                    sampleQueue.l[relativeIndex]
                }
                -4
            }
            // Data is copied only for a real sample, not for a buffer flagged 4.
            if (result == -4 && !buffer.e(4)) {
                val peekOnly = flags and 1 != 0
                if (flags and 4 == 0) {
                    val dataQueue = sampleQueue.a
                    if (peekOnly) {
                        b2.p_2.d(dataQueue.e, buffer, sampleQueue.b, dataQueue.c)
                    } else {
                        // Only a non-peek read stores the advanced position back into the data
                        // queue.
                        dataQueue.e = b2.p_2.d(dataQueue.e, buffer, sampleQueue.b, dataQueue.c)
                    }
                }
                if (!peekOnly) {
                    sampleQueue.p++
                }
            }
        }
        return result
    }

    /**
     * The bitmap is compressed before resource.d() is called, so it must still be readable at that
     * point.
     */
    override fun e(resource: y_2, options: i_2): y_2 {
        val stream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(data as Bitmap.CompressFormat, position, stream)
        resource.d()
        return D_2(stream.toByteArray())
    }

    /**
     * For a_2 the limit is exclusive, for b_2 inclusive; any other kind throws. Example: limit 3,
     * position 3 gives false for a_2, true for b_2.
     */
    fun isWithinLimit(): Boolean {
        val limits = data as Y4.c_2
        val kind = limits.c
        if (kind is Y4.a_2) {
            if (position >= limits.b) {
                return false
            }
        } else {
            if (kind !is Y4.b_2) {
                throw o_2()
            }
            val limit = limits.b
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
        val text = data as Y4.c_2
        if (position >= text.a.length) {
            return null
        }
        val chars = text.a.toCharArray()
        val current = chars[position]
        position++
        return current
    }

    /**
     * With samples queued this is true; at the end it is true if loading finished, otherwise only
     * if an unseen upstream format is pending.
     */
    override fun h(): Boolean {
        val owner = data as r_2
        if (owner.z) {
            return false
        }
        val entry = owner.n.get(position) as q_2
        val sampleQueue = entry.c
        val loadingFinished = entry.d
        synchronized(sampleQueue) {
            if (sampleQueue.p == sampleQueue.m) {
                if (!loadingFinished && !sampleQueue.t) {
                    val upstreamFormat = sampleQueue.w
                    return upstreamFormat != null && upstreamFormat != sampleQueue.e
                }
                return true
            }
            if ((sampleQueue.c.d(sampleQueue.n + sampleQueue.p) as b2.r_2).a != sampleQueue.e) {
            }
        }
        return true
    }

    override fun i(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    @Synchronized
    fun putPattern(key: String, pattern: Pattern) {
        (data as f5.a_2).put(key, pattern)
    }

    override fun k(): Int {
        if (data as Array<MediaCodecInfo>? == null) {
            data = MediaCodecList(position).codecInfos
        }
        return (data as Array<MediaCodecInfo>).size
    }

    /**
     * Rethrows the error stored in u, if any.
     */
    override fun o() {
        val error = (data as r_2).u
        if (error != null) {
            throw error
        }
    }

    /**
     * Past s with loading finished, all remaining samples are skipped; a -1 count from b means
     * none are skipped.
     */
    override fun r(timeUs: Long): Int {
        val owner = data as r_2
        if (owner.z) {
            return -3
        }
        val entry = owner.n.get(position) as q_2
        val sampleQueue = entry.c
        val loadingFinished = entry.d
        val skipCount = synchronized(sampleQueue) {
            val relativeIndex = sampleQueue.d(sampleQueue.p)
            val readPosition = sampleQueue.p
            val length = sampleQueue.m
            if (readPosition != length && timeUs >= sampleQueue.k[relativeIndex]) {
                if (timeUs > sampleQueue.s && loadingFinished) {
                    return@synchronized length - readPosition
                }
                val count = sampleQueue.b(relativeIndex, length - readPosition, timeUs, true)
                if (count != -1) {
                    return@synchronized count
                }
            }
            0
        }
        entry.c.j(skipCount)
        return skipCount
    }

    override fun t(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    override fun x(): Boolean {
        return true
    }
}
