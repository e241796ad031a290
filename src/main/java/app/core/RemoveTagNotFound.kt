package app.core

/** Any other failure. */
object RemoveTagNotFound : KtagRemoveResult
