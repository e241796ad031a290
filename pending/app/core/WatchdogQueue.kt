package app.core

import java.util.concurrent.TimeUnit

object WatchdogQueue {
    /**
     * Writes [node] to the queue.
     */
    fun enqueue(queue: WatchdogQueue, node: TimeoutNode, timeoutNanos: Long, hasDeadline: Boolean) {
        // Start the watchdog thread and create the head node when the first timeout is scheduled.
        if (TimeoutNode.head == null) {
            // Head is a sentinel; queued nodes start at head.next, so head itself never times out.
            TimeoutNode.head = TimeoutNode()
            // Daemon, so the watchdog never keeps the process alive on its own.
            WatchdogThread("Okio Watchdog").apply {
                isDaemon = true
                start()
            }
        }

        val now = System.nanoTime()
        when {
            timeoutNanos != 0L && hasDeadline -> {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap
                // around,  Math.min() is undefined for absolute values, but meaningful for relative
                // ones.
                node.timeoutAt = now + minOf(timeoutNanos, node.deadlineNanoTime() - now)
            }
            timeoutNanos != 0L -> {
                node.timeoutAt = now + timeoutNanos
            }
            hasDeadline -> {
                node.timeoutAt = node.deadlineNanoTime()
            }
            else -> {
                // A node with neither timeout nor deadline must not be enqueued.
                throw AssertionError()
            }
        }

        // Insert the node in sorted order.
        val remainingNanos = node.remainingNanos(now)
        // The list stays sorted by remaining time. The strict comparison puts a node after others
        // with the same remaining time.
        var prev = TimeoutNode.head!!
        while (true) {
            if (prev.next == null || remainingNanos < prev.next!!.remainingNanos(now)) {
                node.next = prev.next
                prev.next = node
                if (prev === TimeoutNode.head) {
                    TimeoutNode.condition.signal() // Wake up the watchdog when inserting at the front.
                }
                break
            }

            prev = prev.next!!
        }
    }

    /**
     * Removes [node] from the queue.
     */
    fun remove(queue: WatchdogQueue, node: TimeoutNode) {
        // Nodes are matched by identity, starting from the sentinel.
        var prev = TimeoutNode.head
        while (prev != null) {
            if (prev.next === node) {
                prev.next = node.next
                node.next = null
                return
            }

            prev = prev.next
        }

        // Reached when the node was already taken as timed out or removed twice.
        throw IllegalStateException("node was not found in the queue")
    }

    /**
     * Removes and returns the node at the head of the list if it has timed out, waiting once if necessary.
     * This returns the head node if there was no node at the head of the list and the idle timeout has
     * passed, meaning the watchdog should be shut down, and null if the caller should call again.
     */
    @Throws(InterruptedException::class)
    fun take(): TimeoutNode? {
        // Requires enqueue to have created the head first.
        val head = TimeoutNode.head!!

        // Get the next eligible node.
        val node = head.next
        if (node == null) {
            val start = System.nanoTime()
            TimeoutNode.condition.await(TimeoutNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            // Head is re-read after waking, since an enqueue may have signalled during the wait.
            if (TimeoutNode.head!!.next != null || System.nanoTime() - start < TimeoutNode.IDLE_TIMEOUT_NANOS) {
                return null // The queue is no longer empty, or still within the idle timeout.
            }
            return TimeoutNode.head // The queue is still empty. Return the head to shut down.
        }

        // Example: timeoutAt 1000 with now 400 gives waitNanos 600.
        val waitNanos = node.remainingNanos(System.nanoTime())

        // The head of the queue hasn't timed out yet. Await that.
        if (waitNanos > 0) {
            TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
            // Null makes the caller loop; the head may change while waiting.
            return null
        }

        // The head of the queue has timed out. Remove it.
        TimeoutNode.head!!.next = node.next
        // Clears the link so the removed node no longer refers into the queue.
        node.next = null
        node.state = 2
        return node
    }
}
