package app.core

/**
 * The owner's contacts: the server's copy, mirrored on the phone.
 */
interface OwnerContactInfoInteractor {
    suspend fun createOrUpdateOwnerContactInfo(ownerContactInfo: OwnerContactInfo): CreateOrUpdateResult

    fun readOwnerContactInfo(): OwnerContactInfo?

    suspend fun deleteOwnerContactInfo(): DeleteResult

    suspend fun refreshOwnerContactInfo(): ErrorState
}
