package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SynchronizedPoolTest {

    /** The pool keeps at most its capacity, hands items back last-in first-out, then gives null. */
    @Test
    public void keepsUpToCapacityAndHandsBackLastFirst() {
        SynchronizedPool pool = new SynchronizedPool(2);
        Object first = new Object();
        Object second = new Object();

        assertTrue(pool.tryRelease(first));
        assertTrue(pool.tryRelease(second));
        assertFalse(pool.tryRelease(new Object()));

        assertSame(second, pool.acquire());
        assertSame(first, pool.acquire());
        assertNull(pool.acquire());
        assertEquals(0, pool.getSize());
    }

    /** Releasing an item that is already pooled is refused; release() without the check just adds it. */
    @Test
    public void duplicateReleaseIsRefusedOnlyByTryRelease() {
        SynchronizedPool pool = new SynchronizedPool(3);
        Object item = new Object();
        pool.tryRelease(item);
        try {
            pool.tryRelease(item);
            throw new AssertionError("a second tryRelease of the same item must throw");
        } catch (IllegalStateException expected) {
            assertEquals("Already in the pool!", expected.getMessage());
        }

        ObjectPool<Object> plain = new ObjectPool<>(1);
        plain.release(item);
        plain.release(new Object());
        assertSame(item, plain.acquire());
        assertNull(plain.acquire());
    }
}
