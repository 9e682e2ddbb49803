/*
 * Keeps up to maxSize instances in a fixed array used as a stack: release and tryRelease push at
 * index size, and acquire pops the newest, so reuse is last-in first-out.
 */
package app.pool

open class ObjectPool<T : Any>(maxSize: Int) {

    val pool: Array<Any?>
    var size: Int = 0

    constructor() : this(256)

    init {
        // Zero or negative sizes are rejected before allocation; the no-argument constructor uses
        // 256.
        if (maxSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        pool = arrayOfNulls<Any>(maxSize)
    }

    open fun acquire(): T? {
        if (size > 0) {
            val index = size - 1
            val instance = pool[index] as T
            // Clearing the slot drops the pool's reference to the handed-out instance.
            pool[index] = null
            size--
            return instance
        }
        return null
    }

    // Adds the item without checking whether it is already pooled.
    open fun release(instance: T) {
        if (size < pool.size) {
            pool[size] = instance
            size++
        }
    }

    open fun tryRelease(instance: Any): Boolean {
        // Checks identity (===) over occupied slots only, so equal but distinct objects are still
        // accepted.
        for (i in 0 until size) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }
}
