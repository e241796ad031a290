package app.core

import com.dorrarex.platform.components.myk.core.domain.models.ProductState

/** The account's profile and masked email, and what the account part keeps about them. */
interface AccountInfoRepository {
    suspend fun requestAccountProfileInfo(): Result<Any>

    suspend fun requestMaskedEmail(): Result<String>

    suspend fun saveLastProductStateSent(state: ProductState)

    suspend fun saveEmail(email: String)
}
