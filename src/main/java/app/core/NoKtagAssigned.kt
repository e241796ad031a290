package app.core

/** The pet has no tag, or the server has none with this id (404). */
object NoKtagAssigned : KtagRemoveResult
