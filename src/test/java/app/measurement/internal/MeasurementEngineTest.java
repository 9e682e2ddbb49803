/*
 * Drives a MeasurementApp whose time comes from a clock the test sets by hand. Work is queued on
 * the app's worker thread and awaited through a latch. The referrer store writes to shared
 * preferences and checks expiry against that clock. The delayed-task host creates its main-thread
 * handler lazily. Its tracker records the clock reading when its task runs.
 */
package app.measurement.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.util.Clock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementEngineTest {

    /** A clock the test moves by hand. */
    static final class TestClock implements Clock {
        long now = 1_000_000L;

        @Override public long currentTimeMillis() { return now; }
        @Override public long elapsedRealtime() { return now; }
        /**
         * All four readings derive from now, so one change to now moves them together; nanoTime
         * only rescales milliseconds to nanoseconds.
         */
        @Override public long nanoTime() { return now * 1_000_000L; }
        @Override public long currentThreadTimeMillis() { return now; }
    }

    private final TestClock clock = new TestClock();
    /**
     * The app gets the test clock, so every time the store and the tracker read is the test's now.
     */
    private final MeasurementApp app = new MeasurementApp(RuntimeEnvironment.getApplication(), clock);

    private void runOnWorkerAndWait(Runnable task) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        app.scheduler.runOnWorker(task);
        // The latch task is queued after the real task. The worker runs tasks in order, so the
        // latch opening means the task has finished. The 5 s limit fails the test instead of
        // letting it hang.
        app.scheduler.runOnWorker(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /** The worker thread runs queued tasks in order; the referrer is stored there and expires after 7 days. */
    @Test
    public void workerStoresReferrerThatExpires() throws InterruptedException {
        ReferrerStore store = new ReferrerStore(app);
        Bundle params = new Bundle();
        params.putString("utm_source", "door");
        List<String> order = new ArrayList<>();

        runOnWorkerAndWait(() -> order.add("first"));
        runOnWorkerAndWait(() -> {
            order.add("second");
            // With an empty first argument, the cached string checked below is auto? followed by
            // the bundle as a query string.
            store.storeReferrer("", params);
        });

        assertEquals(List.of("first", "second"), order);
        assertEquals("auto?utm_source=door", app.prefs.sharedPreferences.getString("deferred_attribution_cache", null));
        assertTrue(store.hasStoredReferrer());
        assertFalse(store.isReferrerExpired());
        // 604,800,000 ms is 7 × 24 × 3,600 × 1,000, exactly 7 days. At that age the referrer is
        // not yet expired; one more millisecond expires it, so the limit is strictly greater-than.
        clock.now += 604_800_000L;
        assertFalse(store.isReferrerExpired());
        clock.now += 1;
        assertTrue(store.isReferrerExpired());
        try {
            // This call is made on the test thread rather than the worker, so the store must
            // refuse it with IllegalStateException.
            store.storeReferrer("", params);
            throw new AssertionError("storing off the worker thread must throw");
        } catch (IllegalStateException expected) {
        }
    }

    /** The host's handler is made once on the worker thread; the tracker's task runs after its delay. */
    @Test
    public void trackerTaskRunsAfterItsDelay() throws InterruptedException {
        DelayedTaskHost host = new DelayedTaskHost(app);
        assertEquals(clock.now, host.tracker.startTime);
        Object[] handlers = new Object[2];
        runOnWorkerAndWait(() -> {
            // Both calls run on the worker, and the two reads must give the same handler instance,
            // so a second call creates nothing.
            host.ensureHandler();
            handlers[0] = host.mainHandler;
            host.ensureHandler();
            handlers[1] = host.mainHandler;
        });
        assertSame(handlers[0], handlers[1]);

        host.mainHandler.postDelayed(host.tracker.task, 1000);
        // The looper's time and the test clock are separate, so both are advanced. Here the clock
        // reads 1,001,000 when the task becomes due.
        clock.now += 1000;
        shadowOf(Looper.getMainLooper()).idleFor(999, TimeUnit.MILLISECONDS);
        // After 999 ms the task is not yet due. lastTime still equals the start time, clock.now -
        // 1000 = 1,000,000.
        assertEquals(clock.now - 1000, host.tracker.lastTime);
        // The last millisecond makes the task due; it runs and records the current clock reading.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        assertEquals(clock.now, host.tracker.lastTime);
    }
}
