/*
 * Makes an ObjectPool usable from several threads by running acquire and tryRelease inside a
 * synchronized block on one lock object. Calls from different threads are therefore serialized
 * against each other.
 */
package app.pool;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedPool extends ObjectPool {

    public final Object lock = new Object();

    // region Constructor
    public SynchronizedPool(final int capacity) {
        super(capacity);
    }
    // endregion

    // region Public Methods
    @Override
    public final Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean tryRelease(final Object instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        synchronized (this.lock) {
            return super.tryRelease(instance);
        }
    }
    // endregion
}
