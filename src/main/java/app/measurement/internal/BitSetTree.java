/*
 * Serves several unrelated roles chosen by the type tag that each constructor sets, all sharing
 * the bits and value fields. Under tag 4 it is a growable bit set: each node holds 64 bits and
 * links the next 64 in value, and the bit methods recurse down that chain. Tag 2 reads header
 * lines from a BufferedSource against a byte budget. Tag 3 is a one-event Subtitle and tag 0 holds
 * a Clock. accumulate batches exceptions in the same two fields.
 */
package app.measurement.internal;

import android.os.SystemClock;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.internal.Internal;
import okio.BufferedSource;

public final class BitSetTree implements Subtitle {
  public final int type;
  // This is 64 LSB == the lowest index values, 64 MSB == the highest index values
  public long bits;
  /**
   * Holds the next node, the Clock, the BufferedSource, the cue list or a pending exception,
   * depending on the tag.
   */
  public Object value;

  public BitSetTree(int type) {
    this.type = type;
    switch (type) {
      case 4:
        bits = 0L;
        return;
      default:
        return;
    }
  }

  public BitSetTree(Clock clock) {
    type = 0;
    Preconditions.checkNotNull(clock);
    this.value = clock;
  }

  public BitSetTree(BufferedSource source) {
    type = 2;
    this.value = source;
    // Header size budget, reduced by each line read.
    bits = 262144L;
  }

  public BitSetTree(long bits, ImmutableList<Cue> segments) {
    type = 3;
    this.bits = bits;
    this.value = segments;
  }

  @Override
  public String toString() {
    switch (type) {
      case 4:
        BitSetTree child = (BitSetTree) this.value;
        if (child == null) {
          return Long.toBinaryString(bits);
        }
        // Higher words come first, so the output reads from the most significant bit, with xx
        // between 64-bit words; leading zeros of each word are dropped.
        return (child.toString() + "xx" + Long.toBinaryString(bits));
      default:
        return super.toString();
    }
  }

  public void setBit(int keyIndex) {
    if (keyIndex >= 64) {
      // Indexes of 64 and up go to the next node, which is created if needed, with 64 subtracted;
      // for example, bit 130 becomes bit 2 of the third node.
      ensureNext();
      ((BitSetTree) value).setBit(keyIndex - 64);
    } else {
      bits |= 1L << keyIndex;
    }
  }

  public void clearBit(int keyIndex) {
    if (keyIndex >= 64) {
      BitSetTree child = (BitSetTree) value;
      if (child != null) {
        child.clearBit(keyIndex - 64);
      }
    } else {
      bits &= ~(1L << keyIndex);
    }
  }

  public void clearAll() {
    bits = 0;
    BitSetTree child = (BitSetTree) value;
    if (child != null) {
      child.clearAll();
    }
  }

  public boolean getBit(int keyIndex) {
    if (keyIndex >= 64) {
      ensureNext();
      return ((BitSetTree) value).getBit(keyIndex - 64);
    } else {
      return (bits & (1L << keyIndex)) != 0;
    }
  }

  /**
   * Counts set bits with index below bitIndex; for example, bits 0b1011 with bitIndex 2 are masked
   * by 0b11, which gives 2.
   */
  public int countBitsBelow(int bitIndex) {
    BitSetTree child = (BitSetTree) value;
    if (child == null) {
      if (bitIndex >= 64) {
        return Long.bitCount(bits);
      }
      return Long.bitCount(bits & ((1L << bitIndex) - 1));
    } else {
      if (bitIndex < 64) {
        return Long.bitCount(bits & ((1L << bitIndex) - 1));
      }
      return child.countBitsBelow(bitIndex - 64) + Long.bitCount(bits);
    }
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Index 0 is returned only while the segment start time is later than timeUs.
    return bits > timeUs ? 0 : -1;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public long getEventTime(int index) {
    Assertions.checkArgument(index == 0);
    return bits;
  }

  @Override
  @SuppressWarnings("unchecked")
  public List<Cue> getCues(long timeUs) {
    // The segments are visible only once timeUs reaches the start time.
    if (timeUs >= bits) {
      return (ImmutableList<Cue>) value;
    }
    return ImmutableList.of();
  }

  public boolean removeBit(int i) {
    if (i >= 64) {
      ensureNext();
      return ((BitSetTree) value).removeBit(i - 64);
    }
    final long mask = 1L << i;
    boolean wasSet = (bits & mask) != 0;
    bits &= ~mask;
    // Keeps the bits below i and shifts the higher bits down one place; the removed bit was
    // cleared first, so the rotation wraps a zero into bit 63. Example: 0b1011 with i = 1 gives
    // 0b101.
    bits = (bits & (mask - 1)) | Long.rotateRight(bits & ~(mask - 1), 1);

    BitSetTree child = (BitSetTree) value;
    if (child != null) {
      // Pulls the next node's lowest bit into bit 63 and shifts that node down as well, so the
      // chain stays contiguous.
      if (child.getBit(0)) {
        setBit(63);
      }
      ((BitSetTree) value).removeBit(0);
    }
    return wasSet;
  }

  public void insertBit(int i, boolean value) {
    if (i >= 64) {
      ensureNext();
      ((BitSetTree) this.value).insertBit(i - 64, value);
    } else {
      final boolean lastBit = (bits & 0x8000000000000000L) != 0;
      final long mask = (1L << i) - 1L;
      // Bits at i and above move up one place, leaving room at i; for example, 0b101 with i = 1
      // becomes 0b1001, and inserting true then gives 0b1011.
      bits = ((bits & ~mask) << 1) | (bits & mask);
      if (value) {
        setBit(i);
      } else {
        clearBit(i);
      }
      // The old bit 63 carries into the next node's bit 0, even when it is false and a chain
      // exists, so the higher words shift too.
      if (lastBit || this.value != null) {
        ensureNext();
        ((BitSetTree) this.value).insertBit(0, lastBit);
      }
    }
  }

  public void ensureNext() {
    if (value == null) {
      value = new BitSetTree(4);
    }
  }

  /** Holds the first exception; once 100 ms have passed, throws it with later ones suppressed. */
  public void accumulate(Exception exception) {
    try {
      long elapsedRealtime = SystemClock.elapsedRealtime();
      if (value == null) {
        value = exception;
        // The deadline is 100 ms after the first exception; exceptions passed in before the
        // deadline are not kept, and only the exception from the call that reaches it is attached.
        bits = 100L + elapsedRealtime;
      }
      if (elapsedRealtime >= bits) {
        Exception pending = (Exception) value;
        if (pending != exception) {
          pending.addSuppressed(exception);
        }
        value = null;
        throw pending;
      }
    } catch (Throwable thrown) {
      // Rethrows the same throwable unchecked, so checked exceptions pass through a method that
      // declares none.
      throw sneakyThrow(thrown);
    }
  }

  public Headers readHeaders() throws IOException {
    Headers.Builder headersList = new Headers.Builder();
    while (true) {
      BufferedSource source = (BufferedSource) value;
      // Each line must fit in the remaining budget, and the budget shrinks by each line's length,
      // so all the headers together are capped.
      String line = source.readUtf8LineStrict(bits);
      bits -= line.length();
      if (line.length() == 0) break;

      // The search starts at index 1 so that a leading colon is not taken as the separator; such
      // lines get an empty name below.
      int index = StringsKt.indexOf(line, ':', 1, false);
      if (index != -1) {
        String name = line.substring(0, index);

        String value = line.substring(index + 1);

        Internal.addHeaderLenient(headersList, name, value);
      } else if (line.charAt(0) == ':') {
        String value = line.substring(1);
        Internal.addHeaderLenient(headersList, "", value);
      } else {
        Internal.addHeaderLenient(headersList, "", line);
      }
    }
    return headersList.build();
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
