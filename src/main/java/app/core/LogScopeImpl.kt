package app.core

/**
 * The log scope the log actions expect.
 */
class LogScopeImpl : LogScope
