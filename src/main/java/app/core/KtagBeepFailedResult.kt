package app.core

/** The server could not be reached, so the tag was not registered. */
object KtagBeepFailedResult : KtagCreateResult
