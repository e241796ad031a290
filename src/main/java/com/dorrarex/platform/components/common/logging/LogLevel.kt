package com.dorrarex.platform.components.common.logging

/**
 * Log level.
 */
public enum class LogLevel {
    /**
     * Verbose log level.
     */
    Verbose,

    /**
     * Debug log level.
     */
    Debug,

    /**
     * Info log level.
     */
    Info,

    /**
     * Warning log level.
     */
    Warning,

    /**
     * Error log level.
     */
    Error,
    ;

    companion object {
        /**
         * The level of an android.util.Log priority, as the native logger's sink hands it over (ASSERT
         * counts as an error); null for a value that is no Log priority.
         */
        fun fromAndroidLogLevel(priority: Int): LogLevel? = when (priority) {
            android.util.Log.VERBOSE -> Verbose
            android.util.Log.DEBUG -> Debug
            android.util.Log.INFO -> Info
            android.util.Log.WARN -> Warning
            android.util.Log.ERROR, android.util.Log.ASSERT -> Error
            else -> null
        }
    }
}
