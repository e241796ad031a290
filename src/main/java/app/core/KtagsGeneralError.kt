package app.core

/** Any other failure. */
object KtagsGeneralError : KtagsLoadResult
