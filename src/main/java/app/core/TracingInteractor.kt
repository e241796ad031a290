package app.core

/**
 * Keeps a trace of what the app did, in the log and in a file that survives restarts.
 */
interface TracingInteractor {
    fun persistentlyLog(logTime: Long, threadId: Int, tag: String, text: String, t: Throwable?)
}

/** Logs the message and keeps it in the persistent trace. */
fun TracingInteractor.trace(tag: String, message: String) {
    Logger.info(tag, message)
    persistentlyLog(System.currentTimeMillis(), Thread.currentThread().id.toInt(), tag, message, null)
}

fun TracingInteractor.logTrace(tag: String, message: String) = trace(tag, message)

fun TracingInteractor.log(tag: String, message: String) = trace(tag, message)
