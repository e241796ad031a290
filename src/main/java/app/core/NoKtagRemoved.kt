package app.core

/** The server refused: the tag is not the user's (403, code 1). */
object NoKtagRemoved : KtagRemoveResult
