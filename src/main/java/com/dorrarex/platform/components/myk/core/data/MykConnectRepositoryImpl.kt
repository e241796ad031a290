/*
 * Adapts the native connect wrapper into a repository. At construction it subscribes itself to six
 * of the wrapper's listener lists, then seeds its state flows from the wrapper's current status
 * and keeps them updated from callbacks. Sign-in, account creation, product-state and unregister
 * calls pass straight through to the wrapper. Callers can add or remove their own listeners on the
 * same wrapper lists.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.AcceptingCommandsListener
import app.core.AccountCreationListener
import app.core.AccountExistenceListener
import app.core.ComponentsMykCoreConfiguration
import app.core.ConnectionStatusCallback
import app.core.DateTime
import app.core.Logger2
import app.core.MykAccountError
import app.core.MykAccountStatus
import app.core.MykConnectRepository
import app.core.MykConnectionStatus
import app.core.OwnerIdListener
import app.core.ServiceRemovedListener
import app.core.UcpAccountDeletedListener
import app.core.UcpOwnerIdStore
import app.core.statusWithReason
import com.dorrarex.platform.wrappers.myk.core.client.MykConnectWrapper
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusChangeReasonNative
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import app.core.AccountCompletionListener
import com.dorrarex.platform.components.myk.core.domain.models.ProductState
import com.dorrarex.platform.wrappers.myk.core.models.ProductStateNative
import java.util.UUID
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class MykConnectRepositoryImpl(
    val native: MykConnectWrapper,
    private val configuration: ComponentsMykCoreConfiguration,
    private val mykDataStore: UcpOwnerIdStore,
) : MykConnectRepository,
    AccountCreationListener,
    ConnectionStatusCallback,
    OwnerIdListener,
    AcceptingCommandsListener,
    ServiceRemovedListener,
    UcpAccountDeletedListener {

    /**
     * Null only until init seeds it with the wrapper's current status; after that it follows
     * onConnectionStatusChanged.
     */
    override val connectionStatusFlow = MutableStateFlow<MykConnectionStatus?>(null)
    /**
     * Written by init and by both account-status callbacks; expirationDate is kept only while the
     * account is not activated.
     */
    private val accountStatusFlow = MutableStateFlow<MykAccountStatus?>(null)
    /**
     * Takes a new id only after that id has been saved to the store.
     */
    private val ucpOwnerIdFlow = MutableStateFlow<String?>(null)
    private val accountErrorFlow = MutableStateFlow<MykAccountError?>(null)

    /**
     * These registrations last for the object's lifetime unless a caller passes this object to one
     * of the remove methods.
     */
    init {
        native.apply {
            accountCreationListeners.add(this@MykConnectRepositoryImpl)
            connectionStatusListeners.add(this@MykConnectRepositoryImpl)
            ownerIdListeners.add(this@MykConnectRepositoryImpl)
            acceptingCommandsListeners.add(this@MykConnectRepositoryImpl)
            serviceRemovedListeners.add(this@MykConnectRepositoryImpl)
            ucpAccountDeletedListeners.add(this@MykConnectRepositoryImpl)
        }

        // The initial read has no change event behind it, so it is tagged with IssuedByLogic as
        // its reason.
        connectionStatusFlow.value = native.getConnectionStatus().statusWithReason(
            reason = MykConnectionStatusChangeReasonNative.IssuedByLogic
        )

        // An activationStatus of 1 gives activated with no expiry. Any other value, for example 0
        // with expiryTime T, gives isActivated false and an expiry built from T.
        native.getAccountActivationStatus().run {
            accountStatusFlow.value = MykAccountStatus(
                isActivated = activationStatus == 1,
                expirationDate = when (activationStatus) {
                    1 -> null
                    else -> DateTime.fromTimestamp(expiryTime)
                }
            )
        }
    }

    override suspend fun checkAccountExistence(uisToken: String): Result<Boolean> {
        return suspendCancellableCoroutine { continuation ->
            val accountExistenceListener = AccountExistenceListener(this, continuation)

            // The listener joins the completion list before the check starts and holds the
            // continuation, which nothing else here resumes. On cancellation the listener is taken
            // off that list again.
            native.accountCompletionListeners.add(accountExistenceListener)
            native.checkAccountExistence(uisToken)
            continuation.invokeOnCancellation {
                native.accountCompletionListeners.remove(accountExistenceListener)
            }
        }
    }

    /**
     * Both failure callbacks only log; they change no flow state.
     */
    override fun onRegistrationFailed(errorCode: ResultNative) {
        Logger2.info("[Myk.Core]", "RegistrationFailed: $errorCode")
    }

    override fun onAccountCreationFailed(errorCode: ResultNative) {
        Logger2.info("[Myk.Core]", "AccountCreationFailed: $errorCode")
    }

    override fun onAccountStatusChanged(isActivated: Boolean, expirationDate: DateTime) {
        Logger2.info(
            "[Myk.Core]",
            "MykConnectRepositoryImpl::onAccountStatusChanged isActivated: $isActivated, expirationDate: $expirationDate"
        )
        // Activated accounts drop the expiry: (true, d) stores null, while (false, d) stores d.
        accountStatusFlow.value = MykAccountStatus(
            isActivated = isActivated,
            expirationDate = when (isActivated) {
                true -> null
                else -> expirationDate
            }
        )
    }

    override fun onConnectionStatusChanged(
        status: MykConnectionStatusNative,
        reason: MykConnectionStatusChangeReasonNative
    ) {
        connectionStatusFlow.value = status.statusWithReason(reason)
    }

    /**
     * Uses the same mapping as onAccountStatusChanged, and both callbacks write the same flow, so
     * whichever arrives last wins.
     */
    override fun onAccountStatusChangedFinally(isActivated: Boolean, expirationDate: DateTime) {
        Logger2.info(
            "[Myk.Core]",
            "MykConnectRepositoryImpl::onAccountStatusChangedFinally isActivated: $isActivated, expirationDate: $expirationDate"
        )
        accountStatusFlow.value = MykAccountStatus(
            isActivated = isActivated,
            expirationDate = when (isActivated) {
                true -> null
                else -> expirationDate
            }
        )
    }

    override fun onUcpOwnerIdChanged(ucpOwnerId: String?) {
        Logger2.debug("[Myk.Core]", "MykConnectRepositoryImpl.onUcpOwnerIdChanged() $ucpOwnerId")
        // A null id is ignored. Otherwise the save runs in the configuration's scope and the
        // callback returns at once. The flow takes the new id only after the save returns, so if
        // saveUcpOwnerId throws, the flow keeps its old value.
        ucpOwnerId?.let { token ->
            configuration.coroutineScope.launch {
                mykDataStore.saveUcpOwnerId(token)
                ucpOwnerIdFlow.value = token
            }
        }
    }

    override fun removeAccountListener(listener: AccountCreationListener) {
        native.accountCreationListeners.remove(listener)
    }

    override fun removeUcpConnectionListener(ucpConnectionListener: ConnectionStatusCallback) {
        native.connectionStatusListeners.remove(ucpConnectionListener)
    }

    /** The portal removed this service: one event each time. */
    val serviceRemovedEvents = MutableSharedFlow<UUID>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The account was deleted: one event each time. */
    val accountDeletedEvents = MutableSharedFlow<UUID>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Each sign-in variant forwards to a differently named wrapper register call and returns its
     * result unchanged.
     */
    override fun signInWithUisToken(uisToken: String) = native.registerAccountWithUisToken(uisToken)

    override fun signInByActivationCode(activationCode: String) = native.registerByActivationCode(activationCode)

    override fun signInWithDeviceToken(deviceToken: String) = native.registerByDeviceRegistrationToken(deviceToken)

    override fun signInWithRegistrationData(registrationExchangeData: String): ResultNative =
        native.registerWithExchangeData(registrationExchangeData)

    /**
     * A null countryCode or locale is sent as an empty string, so (token, null, "en", ...) passes
     * "" and "en".
     */
    override fun createAccountWithUisToken(
        uisToken: String,
        countryCode: String?,
        locale: String?,
        adCompliance: Boolean,
        termsAccepted: Boolean,
        regionSelected: Boolean,
        passwordGenerated: Boolean,
    ) = native.createAccountWithUisToken(
        uisToken, countryCode.orEmpty(), locale.orEmpty(), adCompliance, termsAccepted, regionSelected, passwordGenerated,
    )

    /**
     * Adds to the completion list, the same one checkAccountExistence uses. Undo it with
     * removeAccountCreationListener, not removeAccountListener.
     */
    override fun addAccountCreationListener(listener: AccountCompletionListener) {
        native.accountCompletionListeners.add(listener)
    }

    override fun removeAccountCreationListener(listener: AccountCompletionListener) {
        native.accountCompletionListeners.remove(listener)
    }

    /**
     * Adds to the creation list that this repository itself joined in init; removeAccountListener
     * takes it off.
     */
    override fun addAccountListener(listener: AccountCreationListener) {
        native.accountCreationListeners.add(listener)
    }

    /**
     * Joins the connection-status list; removeUcpConnectionListener is the matching removal.
     */
    override fun addUnregisteredListener(listener: ConnectionStatusCallback) {
        native.connectionStatusListeners.add(listener)
    }

    /**
     * Maps by enum name, so every ProductState needs a ProductStateNative constant with the same
     * name, or valueOf throws IllegalArgumentException.
     */
    override fun sendProductState(productState: ProductState, states: List<String>) =
        native.sendProductState(ProductStateNative.valueOf(productState.name), states.toTypedArray())

    override fun unregisterAccount(): ResultNative = native.unregisterAccount()
}
