package app.core

import com.dorrarex.crash_handler.ForceCrashAppException
import com.dorrarex.crashlytics.CrashlyticsLogger

/** What the error handlers do with a throwable: a forced crash goes on, anything else is recorded. */
object ErrorPolicy {

    /** True if [cause] or a cause nested under it is a ForceCrashAppException. */
    @JvmStatic
    fun hasForceCrashCause(cause: Throwable): Boolean =
        cause is ForceCrashAppException || cause.cause?.let { hasForceCrashCause(it) } ?: false

    @JvmStatic
    fun shouldRethrow(t: Throwable): Boolean = hasForceCrashCause(t)

    /** Rethrows a forced crash; records anything else (a failing report is ignored). */
    @JvmStatic
    fun reportCrash(t: Throwable) {
        if (hasForceCrashCause(t)) throw t
        try {
            CrashlyticsLogger.recordException(t)
        } catch (_: Exception) {
        }
    }
}
