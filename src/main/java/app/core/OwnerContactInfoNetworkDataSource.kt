package app.core

/**
 * The owner's contacts on the pets API server.
 */
interface OwnerContactInfoNetworkDataSource {
    suspend fun createOrUpdateOwnerContactInfo(ownerContactInfo: OwnerContactInfo): CreateOrUpdateResult

    suspend fun deleteOwnerContactInfo(): DeleteResult

    suspend fun getOwnerContactInfo(): ErrorState
}
