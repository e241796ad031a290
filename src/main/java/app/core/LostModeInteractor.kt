package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Lost pets for the rest of the app (LostModeInteractorImpl).
 */
interface LostModeInteractor {
    /** The card of the lost pet whose tag has id [petId], once loaded. */
    fun stateFor(petId: Long): MutableStateFlow<LostPetData?>

    /** Loads again the cards of the lost pets this phone has notifications about (by their tags' ids). */
    suspend fun fetchLostPets(ktagIds: List<Long>)

    /** Where the lost pet whose tag has id [ktagId] was last heard (its tag's places shown to volunteers). */
    suspend fun lostPetDetectionInfo(ktagId: Long): LostDetectionResult
}
