package app.core

/**
 * Result of loading the user's tags from the server.
 */
sealed interface KtagsLoadResult
