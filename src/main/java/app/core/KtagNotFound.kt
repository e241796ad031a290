package app.core

/** The server does not know this tag (403). */
object KtagNotFound : KtagRemoveResult, ConnectKtagResult
