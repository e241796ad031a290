package app.core

/** The native answer to a request for the available regions: the regions or an error. */
sealed interface MykRegionsResult
