package app.core

/** The server refused the device token. */
object KtagsUnauthorizedResult : KtagsLoadResult
