package app.core

/**
 * Where the user's tags are.
 */
interface LocationInfoInteractor {
    /** Asks the servers again where the tag is now. */
    fun requestLocation(ktag: Ktag)
}
