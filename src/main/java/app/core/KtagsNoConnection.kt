package app.core

/** The server could not be reached. */
object KtagsNoConnection : KtagsLoadResult
