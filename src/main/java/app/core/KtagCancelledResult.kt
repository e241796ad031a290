package app.core

/** Registration failed for any other reason. */
object KtagCancelledResult : KtagCreateResult
