package app.core

/**
 * The user's pets and the breed catalogue kept on the phone.
 */
interface PetsInfoDbDataSource {
    suspend fun insertOrUpdatePets(pets: List<CreatedPetData>)
}
