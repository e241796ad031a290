package app.core

/**
 * Lost pets for the rest of the app.
 */
interface LostModeInteractor {
    /** Loads again the cards of the lost pets this phone has notifications about. */
    suspend fun fetchLostPets()
}
