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
}
