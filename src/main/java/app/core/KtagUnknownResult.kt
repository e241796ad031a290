package app.core

/** The tag's hash did not pass the server's check. */
object KtagUnknownResult : KtagCreateResult
