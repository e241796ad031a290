package app.core

/** The tag was removed. */
object RemoveTagSuccess : KtagRemoveResult
