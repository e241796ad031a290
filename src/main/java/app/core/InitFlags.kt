package app.core

import java.util.concurrent.atomic.AtomicBoolean

/** Flags the start sets once a part is ready. */
object InitFlags {
    /** The persistent trace file has been opened (TracingInteractorImpl.initPersistentLogsAsync). */
    val persistentLogsReady = AtomicBoolean(false)
}
