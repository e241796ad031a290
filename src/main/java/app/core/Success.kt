package app.core

/**
 * A load result carrying the loaded ktags as a list; an empty list is still a Success.
 */
data class Success(val ktags: List<Ktag>) : KtagsLoadResult
