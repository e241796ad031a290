/*
 * Logs MVI text through android.util.Log when it works and stderr otherwise, choosing the sink
 * once on first use.
 */
package app.core

import android.util.Log

object MviLogger {

    private val lock = Any()

    /**
     * Volatile so the unlocked null check sees a value set by another thread.
     */
    @Volatile
    private var logger: MviLoggerNative? = null

    fun log(text: String) {
        if (logger == null) {
            synchronized(lock) {
                if (logger == null) {
                    // android.util.Log is unavailable off Android, so fall back to stderr there
                    logger = try {
                        Log.isLoggable("", Log.DEBUG)
                        MviLoggerNative(0)
                    } catch (e: Throwable) {
                        MviLoggerNative(1)
                    }
                }
            }
        }

        // Kind 0 is set only after the Log probe returned without throwing.
        when (requireNotNull(logger).kind) {
            0 -> Log.e("MVIKotlin", text)
            else -> System.err.println("[MVIKotlin]: $text")
        }
    }
}
