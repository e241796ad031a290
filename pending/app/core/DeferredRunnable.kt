/*
 * Runnable that branches on kind: 0 runs and then clears a holder's pending runnable, 1 passes the
 * target to QueuedWork.execute, and any other value clears an IdleNotifier's scheduled flag under
 * its lock and fires the idle callbacks when nothing is active.
 */
package app.core

/**
 * The target must be of the type that kind selects, or the cast throws ClassCastException.
 */
class DeferredRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                (this.target as PendingRunnableHolder).let {
                    val pending = it.pendingRunnable
                    if (pending != null) {
                        pending.run()
                        it.pendingRunnable = null
                    }
                }
            }
            1 -> QueuedWork.execute(this.target as QueuedWork)
            else -> {
                val target = this.target as IdleNotifier
                synchronized(target.lock) {
                    target.isScheduled = false
                    if (target.activeCount == 0 && !target.isClosed) {
                        target.onIdle.invoke()
                        target.afterIdle()
                    }
                }
            }
        }
    }
}
