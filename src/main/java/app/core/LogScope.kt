package app.core

/**
 * The receiver of the log actions in core_utils/logs.
 */
interface LogScope
