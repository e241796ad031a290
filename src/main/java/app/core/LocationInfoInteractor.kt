package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Where the user's tags are.
 */
interface LocationInfoInteractor {
    /** Asks the servers again where the tag is now. */
    fun requestLocation(ktag: Ktag)

    /** Follows where the user's tags are for as long as [scope] lives (the root screen, while resumed). */
    suspend fun startTagsGeoObserving(scope: CoroutineScope)
}
