/*
 * Each function forwards straight to Logger.write with a level fixed by its name, so a line logged
 * here goes to logcat and, once Logger.file is set, to the log file, exactly as one logged through
 * Logger would. Several names share one level: verbose is Verbose; d, debug and ble are Debug; i,
 * info, log and myklog are Info; w, warn and warning are Warning; e, error and bleError are Error.
 */
package app.core

import com.dorrarex.platform.components.common.logging.LogLevel

/**
 * The same log as [Logger], under the names the platform components call: myklog for the account
 * part, ble and bleError for the Bluetooth tags.
 */
object Logger2 {

    /**
     * The logger the lines go to.
     */
    val delegate: Logger = Logger

    fun verbose(tag: String, message: String, throwable: Throwable? = null) = Logger.write(LogLevel.Verbose, tag, message, throwable)

    fun d(tag: String, message: String, throwable: Throwable? = null) = Logger.write(LogLevel.Debug, tag, message, throwable)

    fun debug(tag: String, message: String, throwable: Throwable? = null) = Logger.write(LogLevel.Debug, tag, message, throwable)

    /**
     * ble writes at Debug, the same level as d and debug, so only the tag the caller passes sets
     * Bluetooth lines apart.
     */
    fun ble(tag: String, message: String, throwable: Throwable? = null) = Logger.write(LogLevel.Debug, tag, message, throwable)

    fun i(tag: String, message: String, throwable: Throwable? = null) = Logger.write(LogLevel.Info, tag, message, throwable)

    fun info(tag: String, message: String, throwable: Throwable? = null) = Logger.write(LogLevel.Info, tag, message, throwable)

    fun log(tag: String, message: String, throwable: Throwable? = null) = Logger.write(LogLevel.Info, tag, message, throwable)

    /**
     * myklog writes at Info, like i, info and log.
     */
    fun myklog(tag: String, message: String, throwable: Throwable? = null) = Logger.write(LogLevel.Info, tag, message, throwable)

    fun w(tag: String, message: String, throwable: Throwable? = null) = Logger.write(LogLevel.Warning, tag, message, throwable)

    fun warn(tag: String, message: String, throwable: Throwable? = null) = Logger.write(LogLevel.Warning, tag, message, throwable)

    fun warning(tag: String, message: String, throwable: Throwable? = null) = Logger.write(LogLevel.Warning, tag, message, throwable)

    fun e(tag: String, message: String, throwable: Throwable? = null) = Logger.write(LogLevel.Error, tag, message, throwable)

    fun error(tag: String, message: String, throwable: Throwable? = null) = Logger.write(LogLevel.Error, tag, message, throwable)

    /**
     * bleError writes at Error, like e and error; when a throwable is passed, Logger.write appends
     * its stack trace after a newline.
     */
    fun bleError(tag: String, message: String, throwable: Throwable? = null) = Logger.write(LogLevel.Error, tag, message, throwable)
}
