/*
 * Declares the account operations the app calls: a connection status flow whose value may be null,
 * sign-in by several kinds of credential, account creation, portal token requests, product state
 * reports and unregistering.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.ProductState
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlinx.coroutines.flow.StateFlow

/** Signs the app in to (and out of) the account, and asks for portal tokens. */
interface MykRepository {
    val stateFlow: StateFlow<MykConnectionStatus?>

    suspend fun checkAccountExistence(data: AuthParams): Result<Boolean>

    suspend fun signInByUisToken(data: AuthParams): SignInResult

    /**
     * Unlike the sign-ins, this answers the raw native code, so callers check it themselves, for
     * example with isNetworkError.
     */
    suspend fun createAccountWithUisToken(data: AuthParams, options: AccountCreationOptions): ResultNative

    suspend fun signInByActivationCode(code: String): SignInResult

    suspend fun signInWithDeviceToken(token: String): SignInResult

    suspend fun requestToken(path: String): Result<PortalTokenResult>

    suspend fun signInByRegistrationData(data: RegistrationData): SignInResult

    fun sendProductState(productState: ProductState, extInfoList: List<String>): Result<Unit>

    suspend fun unregister(): Result<Unit>
}
