package app.core

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class WorkerThreadFactory(
    /**
     * `true` to name threads with the "WM.task-" prefix,
     * `false` to name them with the "androidx.work-" prefix.
     */
    private val daemon: Boolean,
) : ThreadFactory {
    private val threadCount = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread {
        // The flag only picks the prefix; this code never calls setDaemon.
        val prefix = if (daemon) "WM.task-" else "androidx.work-"
        // The counter is incremented before use, so names start at 1: "WM.task-1", "WM.task-2".
        val thread = Thread(runnable, Utils.newStringBuilder(prefix).append(threadCount.incrementAndGet()).toString())
        return thread
    }

}
