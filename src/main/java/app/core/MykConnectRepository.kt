/*
 * Declares the account client's connection contract. Registration starts from a UIS token, an
 * activation code, a device token or exchange data, or by creating an account, and outcomes come
 * back through the listener pairs and the status flow.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.ProductState
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlinx.coroutines.flow.StateFlow

/** The account client's connection: registration by token or code, its status, and its listeners. */
interface MykConnectRepository {
    /**
     * The status is nullable, so collectors must handle null as well as every MykConnectionStatus
     * case.
     */
    val connectionStatusFlow: StateFlow<MykConnectionStatus?>

    suspend fun checkAccountExistence(uisToken: String): Result<Boolean>

    /**
     * This and the other Unit-returning sign-ins hand the caller no result directly.
     */
    fun signInWithUisToken(uisToken: String)

    fun signInByActivationCode(activationCode: String)

    fun signInWithDeviceToken(deviceToken: String)

    /**
     * The only sign-in whose native result is returned to the caller.
     */
    fun signInWithRegistrationData(registrationExchangeData: String): ResultNative

    fun createAccountWithUisToken(
        uisToken: String,
        countryCode: String?,
        locale: String?,
        adCompliance: Boolean,
        termsAccepted: Boolean,
        regionSelected: Boolean,
        passwordGenerated: Boolean,
    )

    /**
     * Each add has a matching remove below.
     */
    fun addAccountCreationListener(listener: AccountCompletionListener)

    fun removeAccountCreationListener(listener: AccountCompletionListener)

    fun addAccountListener(listener: AccountCreationListener)

    fun removeAccountListener(listener: AccountCreationListener)

    fun addUnregisteredListener(listener: ConnectionStatusCallback)

    /**
     * Pairs with addUnregisteredListener, since both take a ConnectionStatusCallback.
     */
    fun removeUcpConnectionListener(ucpConnectionListener: ConnectionStatusCallback)

    fun sendProductState(productState: ProductState, states: List<String>)

    fun unregisterAccount(): ResultNative
}
