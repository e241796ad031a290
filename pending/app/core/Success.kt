package app.core

/**
 * Successful load result holding the ktags that were loaded.
 */
internal data class Success(val ktags: List<KtagWrapper>) : KtagsLoadResult
