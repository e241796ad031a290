/*
 * Parks the calling thread through LockSupport; negative waits throw, and unpark tokens must be
 * Threads.
 */
package app.core

import java.util.concurrent.locks.LockSupport

object ThreadParker : Parker {
    override fun parkNanos(nanos: Long) {
        require(nanos >= 0L)
        LockSupport.parkNanos(nanos)
    }

    override fun unpark(token: Any) {
        LockSupport.unpark(token as Thread)
    }
}
