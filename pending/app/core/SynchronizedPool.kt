package app.core

/**
 * An object pool whose acquire and release run the inherited logic under one private lock, so
 * calls from different threads don't interleave.
 */
class SynchronizedPool(capacity: Int) : ObjectPool(capacity, 1) {
    private val lock = Any()

    override fun acquire(): Any? = synchronized(lock) {
        super.acquire()
    }

    override fun release(instance: Any): Boolean = synchronized(lock) {
        super.release(instance)
    }
}
