/*
 * Tag operations over KtagStorage, plus a status StateFlow that reports how the last refresh went.
 * fetchKtags sets Loading, then maps the refresh result onto a final status. deleteKtag can also
 * put the physical tag to sleep once the record is removed.
 */
package com.dorrarex.petka.domain.ktags

import com.dorrarex.petka.data.ktags.KtagsDbDataSourceImpl
import com.dorrarex.petka.data.ktags.KtagsRepositoryImpl
import app.core.KtagInteractor
import app.core.KtagStorage
import app.core.KtagsInfoInteractor
import app.core.KtagsStatus
import app.core.KtagsGeneralError
import app.core.KtagsLoadResult
import app.core.KtagsNoConnection
import app.core.KtagsUnauthorizedResult
import app.core.RemoveTagResult
import app.core.RemoveTagSuccess
import app.core.Success
import app.core.withKtagConnection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class KtagsInfoInteractorImpl(
    val ktagsRepository: KtagStorage,
    private val ktagInteractor: KtagInteractor,
) : KtagsInfoInteractor {

    private val ktagsStatusFlow = MutableStateFlow<KtagsStatus>(KtagsStatus.Idle)

    val ktagsStatusState = ktagsStatusFlow.asStateFlow()

    override suspend fun deleteKtag(id: Long, forceRemove: Boolean): RemoveTagResult {
        // The tag is read before deletion so its MAC, key and suffix are still available for the
        // connection.
        val ktag = ktagsRepository.getKtagWithId(id)
        val removeResult = ktagsRepository.deleteKtag(id)
        if (forceRemove && ktag != null && removeResult is RemoveTagSuccess) {
            // This runs only when forceRemove is set, the tag existed and removal succeeded. It
            // makes up to 3 connection attempts, and its outcome does not change the returned
            // result.
            ktagInteractor.withKtagConnection(ktag.mac, ktag.key, ktag.suffix, attempts = 3) { it.goToSleep() }
        }
        return removeResult
    }

    override suspend fun fetchKtags(): KtagsLoadResult {
        ktagsStatusFlow.value = KtagsStatus.Loading
        return ktagsRepository.refreshKtags().also {
            // Each result type maps to one status. For example, KtagsNoConnection maps to Timeout
            // and KtagsUnauthorizedResult maps to Error.
            ktagsStatusFlow.value = when (it) {
                is Success -> KtagsStatus.Loaded
                KtagsUnauthorizedResult -> KtagsStatus.Error
                KtagsNoConnection -> KtagsStatus.Timeout
                KtagsGeneralError -> KtagsStatus.Unknown
            }
        }
    }

    override suspend fun fetchKtag(id: Long) = ktagsRepository.getKtagWithId(id)

    /**
     * Casts down to the concrete data source to reach observeAllKtags.
     */
    override fun observeKtags() =
        ((ktagsRepository as KtagsRepositoryImpl).ktagsDbDataSource as KtagsDbDataSourceImpl).observeAllKtags()

}
