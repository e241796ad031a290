/*
 * Suspending task that saves the account id through the repository's data store, which must be a
 * MykDataStoreImpl or the cast throws.
 */
package com.dorrarex.platform.components.myk.core.data

import kotlinx.coroutines.CoroutineScope

internal class OwnerIdSaveTask(
    private val repository: MykConnectRepositoryImpl,
    private val myAccountId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (repository.dataStore as MykDataStoreImpl).save(myAccountId)
    }
}
