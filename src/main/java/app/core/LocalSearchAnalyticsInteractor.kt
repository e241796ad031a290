package app.core

/**
 * The local search's analytics: a search awaiting its first signal, started, finished.
 */
interface LocalSearchAnalyticsInteractor {
    fun trackSearchAwaiting(searchMode: SearchMode)

    fun trackSearchStarted(searchMode: SearchMode)

    fun trackSearchFinished(searchMode: SearchMode)
}
