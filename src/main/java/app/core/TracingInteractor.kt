package app.core

/**
 * Keeps a trace of what the app did, in the log and in a file that survives restarts.
 */
interface TracingInteractor {
    fun persistentlyLog(tag: String, text: String, throwable: Throwable?)

    companion object {
        /** Whether lines also go to the trace file (off until the start turns it on). */
        val persistentLogEnabled = java.util.concurrent.atomic.AtomicBoolean(false)
    }
}

/** Logs the message and keeps it in the persistent trace. */
fun TracingInteractor.trace(tag: String, message: String) {
    Logger.info(tag, message)
    persistentlyLog(tag, message, null)
}

fun TracingInteractor.logTrace(tag: String, message: String) = trace(tag, message)

fun TracingInteractor.log(tag: String, message: String) = trace(tag, message)
