/*
 * Robolectric tests for BitSetTree in several roles, each chosen by the constructor used. The int
 * constructor gives the object that is tested as a chained bit set and as an exception holder. An
 * okio Buffer gives a header reader, and a start time with a cue list gives a single-event
 * subtitle. The holder test measures its time on the paused main looper.
 */
package app.measurement.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.exoplayer2.text.Cue;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitSetTreeTest {

    /** Bits past 63 live in further links; insert and remove shift every higher bit across links. */
    @Test
    public void chainedBitSet() {
        BitSetTree bits = new BitSetTree(4);
        bits.setBit(3);
        bits.setBit(130);
        assertTrue(bits.getBit(130));
        // countBitsBelow leaves out the bit at the index itself: below 130 only bit 3 counts, and
        // below 200 both bits do.
        assertEquals(1, bits.countBitsBelow(130));
        assertEquals(2, bits.countBitsBelow(200));

        // Inserting a set bit at 0 moves every higher bit up by one, across the link boundary too:
        // 3 becomes 4 and 130 becomes 131.
        bits.insertBit(0, true);
        assertTrue(bits.getBit(0));
        assertTrue(bits.getBit(4));
        assertTrue(bits.getBit(131));
        assertFalse(bits.getBit(130));

        // removeBit returns the value of the removed bit and moves the higher bits back down,
        // which restores 3 and 130.
        assertTrue(bits.removeBit(0));
        assertTrue(bits.getBit(3));
        assertTrue(bits.getBit(130));
        bits.clearBit(130);
        assertEquals(1, bits.countBitsBelow(200));
        // The string ends with 1000: bit 3 set and the three bits below it clear, written highest
        // bit first.
        assertTrue(bits.toString().endsWith("xx1000"));
        bits.clearAll();
        assertEquals(0, bits.countBitsBelow(200));
    }

    /** Header lines up to the empty one; a leading colon or none gives an empty name. */
    @Test
    public void readsHeaderBlock() throws Exception {
        // The header block ends at the empty CRLF line, and whatever follows it must stay unread
        // in the buffer.
        Buffer source = new Buffer().writeUtf8("Content-Type: text/plain\r\n:panel\r\nbare\r\n\r\nbody");
        Headers headers = new BitSetTree(source).readHeaders();

        assertEquals(3, headers.size());
        assertEquals("text/plain", headers.get("Content-Type"));
        // The line that starts with a colon gets an empty name, and the text after the colon
        // becomes the value.
        assertEquals("", headers.name(1));
        assertEquals("panel", headers.value(1));
        // A line with no colon keeps the whole line as its value.
        assertEquals("bare", headers.value(2));
        // The reader stopped right after the blank line, so only the body is left.
        assertEquals("body", source.readUtf8());
    }

    /** A single-event subtitle shows its cues from its start time on. */
    @Test
    public void singleEventSubtitle() {
        Cue cue = new Cue("Door open");
        BitSetTree subtitle = new BitSetTree(1000L, ImmutableList.of(cue));

        // Before 1000 the next event is at index 0. At or after 1000 there is none, so the result
        // is -1.
        assertEquals(0, subtitle.getNextEventTimeIndex(999));
        assertEquals(-1, subtitle.getNextEventTimeIndex(1000));
        assertEquals(1, subtitle.getEventTimeCount());
        assertEquals(1000L, subtitle.getEventTime(0));
        // No cues show before the event time. From 1000 on, the given list shows.
        assertTrue(subtitle.getCues(999).isEmpty());
        assertEquals(ImmutableList.of(cue), subtitle.getCues(1000));
    }

    /** The first exception is held for 100 ms, then thrown with the one that reached the deadline suppressed. */
    @Test
    public void pendingExceptionThrownAfterDeadline() {
        BitSetTree holder = new BitSetTree(0);
        Exception first = new IllegalStateException("first");
        Exception second = new IllegalStateException("second");
        // first is held at virtual time 0, and its 100 ms deadline starts then.
        holder.accumulate(first);
        shadowOf(Looper.getMainLooper()).idleFor(99, TimeUnit.MILLISECONDS);
        // second arrives at 99 ms, inside the window, so it is not thrown yet.
        holder.accumulate(second);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        try {
            // The first call after the deadline throws first, with second suppressed exactly once
            // even though it was passed twice.
            holder.accumulate(second);
            throw new AssertionError("the held exception must be thrown");
        } catch (IllegalStateException thrown) {
            assertSame(first, thrown);
            assertArrayEquals(new Throwable[] {second}, thrown.getSuppressed());
        }
        // Accumulating again after the throw raises nothing, so the holder started over empty.
        holder.accumulate(second);
    }
}
