/*
 * Exercises SampleStreamWrapper, which is built from an int and an object and acts according to
 * the object it gets. Given an RTSP period, it serves a media sample stream. With a bottom-sheet
 * behavior it sets a sheet state, with an int alone it transcodes a bitmap to bytes, and with a
 * caret string it steps through characters. Given a map, it stores patterns in it.
 */
package app.media

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.FormatHolder
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.source.SampleQueue
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.redmadrobot.inputmask.model.CaretString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.util.regex.Pattern

@RunWith(RobolectricTestRunner::class)
class SampleStreamWrapperTest {

    /** An RTSP track's stream gives the format, then each sample, then end of stream once loading stops. */
    @Test
    fun rtspTrackStream() {
        // The format is written first, then three 3-byte samples at 1000, 2000 and 3000 µs. Each
        // sample is flagged as a key frame, so a skip may stop on any of them.
        val queue = SampleQueue.createWithoutDrm(DefaultAllocator(true, 1024))
        queue.format(Format.Builder().setSampleMimeType("video/avc").build())
        for (timeUs in listOf(1000L, 2000L, 3000L)) {
            queue.sampleData(ParsableByteArray(byteArrayOf(1, 2, 3)), 3)
            queue.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, 3, 0, null)
        }
        // The period's only loader wrapper holds the queue. A later check cancels
        // loaderWrappers[0] to end the stream.
        val period = RtspPeriod(listOf(RtspLoaderWrapper(queue)))
        val stream = SampleStreamWrapper(0, period as Any?)
        val holder = FormatHolder()
        val buffer = DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL)

        assertTrue(stream.isReady())
        // The holder has not seen a format yet, so the first read delivers the format and no
        // sample.
        assertEquals(C.RESULT_FORMAT_READ, stream.readData(holder, buffer, 0))
        assertEquals("video/avc", holder.format!!.sampleMimeType)
        assertEquals(C.RESULT_BUFFER_READ, stream.readData(holder, buffer, 0))
        assertEquals(1000L, buffer.timeUs)
        // The buffer is left at position 3 after the three sample bytes are written; it is not
        // flipped for reading.
        assertEquals(3, buffer.data!!.position())
        // After the 1000 µs sample, skipping to 3000 µs passes over only the 2000 µs sample, so 1
        // is returned. The 3000 µs sample is read next.
        assertEquals(1, stream.skipData(3000L))
        // The buffer is cleared before reuse so data and flags from the previous read do not carry
        // over.
        buffer.clear()
        assertEquals(C.RESULT_BUFFER_READ, stream.readData(holder, buffer, 0))
        assertEquals(3000L, buffer.timeUs)
        // The queue is empty but loading has not stopped, so the result is nothing read rather
        // than end of stream.
        assertEquals(C.RESULT_NOTHING_READ, stream.readData(holder, buffer, 0))

        period.loaderWrappers[0].canceled = true
        buffer.clear()
        // With the loader canceled and no samples left, the read yields a buffer flagged as end of
        // stream.
        assertEquals(C.RESULT_BUFFER_READ, stream.readData(holder, buffer, 0))
        assertTrue(buffer.isEndOfStream)
        // When suppressRead is set, the stream is not ready and returns nothing, even at end of
        // stream.
        period.suppressRead = true
        assertFalse(stream.isReady())
        assertEquals(C.RESULT_NOTHING_READ, stream.readData(holder, buffer, 0))
        period.playbackException = IOException("stream lost")
        try {
            // The exception stored on the period must reach the caller unchanged through
            // maybeThrowError.
            stream.maybeThrowError()
            throw AssertionError("the playback error must be rethrown")
        } catch (expected: IOException) {
        }
    }

    /** The other kinds: sheet state command, JPEG transcode, caret iteration and the regex cache. */
    @Test
    fun otherKinds() {
        val behavior = BottomSheetBehavior<View>()
        // Given a view and null arguments, perform returns true and moves the sheet to the state
        // passed as the int.
        assertTrue(SampleStreamWrapper(BottomSheetBehavior.STATE_EXPANDED, behavior as Any?).perform(View(RuntimeEnvironment.getApplication()), null))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)

        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val bytes = SampleStreamWrapper(11).transcode(BitmapResource(bitmap, BitmapPoolAdapter()), Options())
        assertTrue(bytes.get().isNotEmpty())
        // Transcoding recycles the source bitmap, so a caller cannot use the bitmap after passing
        // it in.
        assertTrue(bitmap.isRecycled)

        val backward = SampleStreamWrapper(0, CaretString("ab", 1, CaretString.CaretGravity.Backward()) as Any?)
        assertTrue(backward.isWithinLimit())
        assertEquals('a', backward.nextChar())
        // After one character, the limit check fails, yet nextChar still returns 'b' and only then
        // null. The limit and the end of the text are separate checks.
        assertFalse(backward.isWithinLimit())
        assertEquals('b', backward.nextChar())
        assertNull(backward.nextChar())
        val forward = SampleStreamWrapper(1, CaretString("ab", 1, CaretString.CaretGravity.Forward()) as Any?)
        assertTrue(forward.isWithinLimit())

        val cache = LinkedHashMap<String, Pattern>()
        val pattern = Pattern.compile("\\d+")
        // The pattern goes into the map given at construction, keyed as passed and as the same
        // instance.
        SampleStreamWrapper(1, cache as Any?).putPattern("digits", pattern)
        assertSame(pattern, cache["digits"])
    }
}
