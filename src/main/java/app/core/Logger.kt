package app.core

import android.util.Log
import com.dorrarex.platform.components.common.logging.LogLevel

/**
 * The app's log: each line goes to logcat under its tag, at the level the call names; a throwable's
 * stack trace follows the message.
 */
object Logger {

    /** The persistent log file once the app's logs are set up (InitializationLauncher); each line is appended to it too. */
    @Volatile var file: java.io.File? = null

    fun v(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.Verbose, tag, message, throwable)

    fun verbose(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.Verbose, tag, message, throwable)

    fun d(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.Debug, tag, message, throwable)

    fun debug(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.Debug, tag, message, throwable)

    fun log(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.Info, tag, message, throwable)

    fun info(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.Info, tag, message, throwable)

    fun warn(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.Warning, tag, message, throwable)

    fun e(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.Error, tag, message, throwable)

    fun error(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.Error, tag, message, throwable)

    internal fun write(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        val priority = when (level) {
            LogLevel.Verbose -> Log.VERBOSE
            LogLevel.Debug -> Log.DEBUG
            LogLevel.Info -> Log.INFO
            LogLevel.Warning -> Log.WARN
            LogLevel.Error -> Log.ERROR
        }
        val text = if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable)
        Log.println(priority, tag, text)
        file?.let { synchronized(this) { runCatching { it.appendText("$level $tag: $text\n") } } }
    }
}
