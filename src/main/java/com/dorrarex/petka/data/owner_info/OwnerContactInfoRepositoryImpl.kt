/*
 * Coordinates the network data source with a locally stored copy of the owner's contact info held
 * in userDataPreferences.ownerContactInfo. Each create, update, delete or refresh calls the
 * network first, changes the stored copy only when the result is a success type, and returns the
 * network result unchanged. Reads come from the stored copy alone. Create, update and delete
 * outcomes are also logged through tracingInteractor with a success flag.
 */
package com.dorrarex.petka.data.owner_info

import app.core.CreateOrUpdateResult
import app.core.CreateOrUpdateSuccess
import app.core.DeleteResult
import app.core.DeleteSuccess
import app.core.ErrorState
import app.core.OwnerContactInfo
import app.core.OwnerContactInfoNetworkDataSource
import app.core.OwnerContactInfoRepository
import app.core.OwnerContactInfoSuccess
import app.core.TracingInteractor
import app.core.UserDataPreferences
import app.core.log

class OwnerContactInfoRepositoryImpl(
    val userDataPreferences: UserDataPreferences,
    private val ownerInfoNetworkDataSource: OwnerContactInfoNetworkDataSource,
    private val tracingInteractor: TracingInteractor
) : OwnerContactInfoRepository {

    override suspend fun createOrUpdateOwnerContactInfo(ownerContactInfo: OwnerContactInfo): CreateOrUpdateResult {
        val createOrUpdateState = ownerInfoNetworkDataSource.createOrUpdateOwnerContactInfo(
           ownerContactInfo
        )
        createOrUpdateState.toString()
        val createdOrUpdated = createOrUpdateState is CreateOrUpdateSuccess
        tracingInteractor.log("Owner_", "OwnerInfoRepositoryImpl::createOrUpdateOwnerInfo success=$createdOrUpdated")
        // On failure the stored copy is left as it was, so it may differ from the server until a
        // later refresh.
        if (createdOrUpdated) {
            // Keep the info only if at least one field is filled in
            val info = when {
                // Example: name and phone blank but telegramTag set stores the whole object; all
                // four null or blank stores null, the same as after a delete.
                !ownerContactInfo.name.isNullOrBlank() -> ownerContactInfo
                !ownerContactInfo.phoneNumber.isNullOrBlank() -> ownerContactInfo
                !ownerContactInfo.whatsAppNumber.isNullOrBlank() -> ownerContactInfo
                !ownerContactInfo.telegramTag.isNullOrBlank() -> ownerContactInfo
                else -> null
            }
            userDataPreferences.ownerContactInfo = info
        }
        return createOrUpdateState
    }

    override fun readOwnerContactInfo(): OwnerContactInfo? {
        return userDataPreferences.ownerContactInfo
    }

    override suspend fun deleteOwnerContactInfo(): DeleteResult {
        val deleteState = ownerInfoNetworkDataSource.deleteOwnerContactInfo()
        deleteState.toString()
        val deleted = deleteState is DeleteSuccess
        tracingInteractor.log("Owner_", "OwnerInfoRepositoryImpl::deleteOwner success=$deleted")
        if (deleted) {
            userDataPreferences.ownerContactInfo = null
        }
        return deleteState
    }

    override suspend fun refreshOwnerContactInfo(): ErrorState {
        val getResult = ownerInfoNetworkDataSource.getOwnerContactInfo()
        getResult.toString()
        // Only a success overwrites the stored copy; a 404 success stores null, clearing earlier
        // info, while errors keep it.
        if (getResult is OwnerContactInfoSuccess) {
            val info = getResult.ownerContactInfo
            userDataPreferences.ownerContactInfo = info
        }
        return getResult
    }
}
