package app.core

import com.dorrarex.platform.components.myk.core.data.MykDataStoreImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The owner profile's account: the signed-in email, as the account part keeps it, and signing out. */
data class OwnerProfileUser(val email: String)

class MykAccountInfoInteractor(
    private val store: UcpOwnerIdStore,
    private val account: AuthComponentProvider,
) {
    fun getUserAccountFlow(): Flow<OwnerProfileUser> =
        (store as MykDataStoreImpl).emailFlow.map { OwnerProfileUser(it.email) }

    /** Leaves the account on this device (the account part clears its session and email). */
    suspend fun signOut(): Result<Unit> = account.unregister()
}
