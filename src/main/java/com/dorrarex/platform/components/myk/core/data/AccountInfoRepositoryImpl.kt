/*
 * Turns the account-info wrapper's listener callbacks into suspend calls and writes account data
 * through the owner-id store. Each request adds a listener holding the continuation to one of the
 * wrapper's lists, starts the native request, and removes that listener if the coroutine is
 * cancelled. Nothing here resumes the continuation, so the result arrives only through the
 * listener.
 */
package com.dorrarex.platform.components.myk.core.data

import androidx.datastore.preferences.core.edit
import app.core.AccountInfoListener
import app.core.AccountInfoRepository
import app.core.MaskedEmailListener
import app.core.MykConnectRepository
import app.core.UcpOwnerIdStore
import com.dorrarex.platform.components.myk.core.domain.models.ProductState
import com.dorrarex.platform.wrappers.myk.core.account.info.MykAccountInfoWrapper
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AccountInfoRepositoryImpl(
    val native: MykAccountInfoWrapper,
    val store: UcpOwnerIdStore,
    val mykConnectRepository: MykConnectRepository,
) : AccountInfoRepository {

    override suspend fun requestAccountProfileInfo(): Result<Any> {
        return suspendCancellableCoroutine { continuation ->
            val receiver = AccountInfoListener(this, continuation)
            native.profileListeners.add(receiver)
            // On cancellation the listener leaves the wrapper's list, so it is not called for this
            // request any more.
            continuation.invokeOnCancellation { native.profileListeners.remove(receiver) }
            native.requestAccountProfileInfo()
        }
    }

    override suspend fun requestMaskedEmail(): Result<String> {
        return suspendCancellableCoroutine<Result<String>> { continuation ->
            val receiver = MaskedEmailListener(this, continuation)
            native.maskedIdListeners.add(receiver)
            native.requestMaskedKasperskyId()
            // Here the hook is installed after the request is sent; invokeOnCancellation still
            // runs it immediately if the coroutine was already cancelled.
            continuation.invokeOnCancellation { native.maskedIdListeners.remove(receiver) }
        }
    }

    override suspend fun saveEmail(email: String) = store.saveEmail(email)

    /**
     * Stores the enum name under the last-sent key, which ProductStateMapper reads back with
     * valueOf. The store must be a MykDataStoreImpl, or the cast throws ClassCastException.
     */
    override suspend fun saveLastProductStateSent(state: ProductState) {
        (store as MykDataStoreImpl).dataStore.edit { preferences ->
            preferences[MykDataStoreImpl.lastProductStateSentKey] = state.name
        }
    }
}
