/*
 * Bridges a native connection and registration component to Kotlin listeners. Construction checks
 * the locator pointer, requires the ConfigProvider to be a ConfigProviderImpl and then runs native
 * init. After that, public methods start registration, account creation and status queries under
 * the wrapper's own monitor. The @Keep private callbacks fan native events out to eight listener
 * sets, each guarded by its own monitor during dispatch. Service removal and account deletion
 * instead cast each listener to MykConnectRepositoryImpl and emit a random UUID into one of its
 * event streams. Integer codes map onto enums by declaration order in both directions.
 */
package com.dorrarex.platform.wrappers.myk.core.client

import androidx.annotation.Keep

import app.core.AccountCompletionListener
import app.core.AcceptingCommandsListener
import app.core.AccountCreationListener
import app.core.ConfigProvider
import app.core.ConfigProviderImpl
import app.core.ConnectionStatusCallback
import app.core.DateTime
import app.core.LocatorModule
import app.core.Logger
import app.core.OwnerIdListener
import app.core.PartnerLicenseListener
import app.core.ServiceRemovedListener
import app.core.UcpAccountDeletedListener

import com.dorrarex.platform.components.myk.core.data.MykConnectRepositoryImpl
import com.dorrarex.platform.wrappers.NativeContext
import com.dorrarex.platform.wrappers.myk.core.models.MykAccountStatusInfoNative
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusChangeReasonNative
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusNative
import com.dorrarex.platform.wrappers.myk.core.models.ProductStateNative
import com.dorrarex.platform.wrappers.nativecore.exception.NativeCastException
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

internal class MykConnectWrapper(
    module: LocatorModule,
    configProvider: ConfigProvider
) : NativeContext() {

    /**
     * Each set holds the listeners for one group of native events. Copy-on-write sets let callers
     * add or remove while a dispatch walks a snapshot, and the same listener is stored only once.
     */
    val accountCompletionListeners = CopyOnWriteArraySet<AccountCompletionListener>()
    val connectionStatusListeners = CopyOnWriteArraySet<ConnectionStatusCallback>()
    val accountCreationListeners = CopyOnWriteArraySet<AccountCreationListener>()
    val ownerIdListeners = CopyOnWriteArraySet<OwnerIdListener>()
    val acceptingCommandsListeners = CopyOnWriteArraySet<AcceptingCommandsListener>()
    val partnerLicenseListeners = CopyOnWriteArraySet<PartnerLicenseListener>()
    val serviceRemovedListeners = CopyOnWriteArraySet<ServiceRemovedListener>()
    val ucpAccountDeletedListeners = CopyOnWriteArraySet<UcpAccountDeletedListener>()

    init {
        require(module.nativePtr != 0L)
        // Any ConfigProvider that is not a ConfigProviderImpl throws ClassCastException here,
        // before native init runs.
        val configVpn = configProvider as ConfigProviderImpl
        configVpn.getConnectSdkCompatibilityConf()
        // Passes an empty vpnAgentId along with the locator pointer.
        init(module.nativePtr, "")
    }

    @Keep
    private fun onAccountCompletionFailed(errorCode: Int) {
        synchronized(accountCompletionListeners) {
            for (accountCompletionListener in accountCompletionListeners) {
                accountCompletionListener.onAccountCompletion(
                    ResultNative.fromCode(
                        errorCode
                    )
                )
            }
        }
    }

    /**
     * Success reuses onAccountCompletion with ResultNative.OK, so listeners tell success from
     * failure by the result value, not by a separate method.
     */
    @Keep
    private fun onAccountCompletionSuccess() {
        synchronized(accountCompletionListeners) {
            for (accountCompletionListener in accountCompletionListeners) {
                accountCompletionListener.onAccountCompletion(ResultNative.OK)
            }
        }
    }

    @Keep
    private fun onAccountCreationFailed(errorCode: Int) {
        synchronized(accountCreationListeners) {
            for (accountStatusListener in accountCreationListeners) {
                accountStatusListener.onAccountCreationFailed(
                    ResultNative.fromCode(
                        errorCode
                    )
                )
            }
        }
    }

    @Keep
    private fun onAccountStatusChanged(isActivated: Boolean, expirationDateInMilliseconds: Long) {
        // The expiration milliseconds become a DateTime once, and both passes share that value.
        // The first pass calls onAccountStatusChanged on every listener without holding the set's
        // monitor. Only after all of those calls return does the second pass, under the monitor,
        // call onAccountStatusChangedFinally, so each listener sees the pair in that order.
        val expDate = DateTime.fromTimesSinceEpoch(expirationDateInMilliseconds)
        for (newElement in accountCreationListeners) {
            newElement.onAccountStatusChanged(isActivated, expDate)
        }
        synchronized(accountCreationListeners) {
            for (accountStatusListener in accountCreationListeners) {
                accountStatusListener.onAccountStatusChangedFinally(isActivated, expDate)
            }
        }
    }

    @Keep
    private fun onConnectionStatusChanged(statusCode: Int, reasonCode: Int) {
        // getOrNull turns an out-of-range code into null instead of an index error. If an enum had
        // three constants, code 2 would pick the third declared one, while 3 or -1 would give
        // null. Reordering the constants changes which value a code means.
        val statusChangedReason = MykConnectionStatusChangeReasonNative.values().getOrNull(reasonCode)
        val connectionStatus = MykConnectionStatusNative.values().getOrNull(statusCode)

        // Either unknown code aborts the callback with NativeCastException, whose message carries
        // both names and raw codes. No listener is notified for that event.
        if (statusChangedReason == null || connectionStatus == null) {
            throw NativeCastException(
                "Unknown reason or status." +
                        " Reason: $statusChangedReason - $reasonCode" +
                        ", Status: $connectionStatus - $statusCode"
            )
        }
        checkVpnAgreementState()
        synchronized(connectionStatusListeners) {
            for (connectionStatusListener in connectionStatusListeners) {
                connectionStatusListener.onConnectionStatusChanged(connectionStatus, statusChangedReason)
            }
        }
    }

    @Keep
    private fun checkVpnAgreementState() {
    }

    @Keep
    private fun onRegisterPartnerLicenseError(errorCode: Int) {
        synchronized(partnerLicenseListeners) {
            for (partnerLicenseListener in partnerLicenseListeners) {
                partnerLicenseListener.onRegisterPartnerLicenseError(ResultNative.fromCode(errorCode))
            }
        }
    }

    @Keep
    private fun onRegisterPartnerLicenseSuccess(activationCode: String) {
        synchronized(partnerLicenseListeners) {
            for (partnerLicenseListener in partnerLicenseListeners) {
                partnerLicenseListener.onRegisterPartnerLicenseSuccess(activationCode)
            }
        }
    }

    @Keep
    private fun onRegistrationFailed(errorCode: Int) {
        synchronized(accountCreationListeners) {
            for (accountStatusListener in accountCreationListeners) {
                accountStatusListener.onRegistrationFailed(
                    ResultNative.fromCode(
                        errorCode
                    )
                )
            }
        }
    }

    @Keep
    private fun onServiceWasRemovedFromPortal() {
        synchronized(serviceRemovedListeners) {
            for (serviceRemovedListener in serviceRemovedListeners) {
                // Every listener in this set is cast to MykConnectRepositoryImpl. Any other
                // implementation throws ClassCastException and ends the loop for the remaining
                // listeners. A fresh random UUID makes each emission a distinct value, so two
                // removals in a row are never equal events.
                val repository = serviceRemovedListener as MykConnectRepositoryImpl
                Logger.log("[Myk.Core]", "MykConnectRepositoryImpl.onServiceWasRemovedFromPortal")
                repository.serviceRemovedEvents.tryEmit(UUID.randomUUID())
            }
        }
    }

    @Keep
    private fun onUcpAccountWasDeleted() {
        synchronized(ucpAccountDeletedListeners) {
            for (ucpAccountDeletedListener in ucpAccountDeletedListeners) {
                // Same pattern as service removal, but the event goes into accountDeletedEvents.
                val repository = ucpAccountDeletedListener as MykConnectRepositoryImpl
                Logger.log("[Myk.Core]", "MykConnectRepositoryImpl.onUcpAccountWasDeleted")
                repository.accountDeletedEvents.tryEmit(UUID.randomUUID())
            }
        }
    }

    @Keep
    private fun onUcpOwnerIdChanged(myAccountId: String?) {
        // myAccountId may be null and is forwarded unchanged.
        synchronized(ownerIdListeners) {
            for (ownerIdListener in ownerIdListeners) {
                ownerIdListener.onUcpOwnerIdChanged(myAccountId)
            }
        }
    }

    @Keep
    private fun onUcpUserStartAcceptingCommands() {
        // Walks acceptingCommandsListeners only to write one log line per registered listener. No
        // listener method is called.
        synchronized(acceptingCommandsListeners) {
            for (acceptingCommandsListener in acceptingCommandsListeners) {
                Logger.log(
                    "[Myk.Core]",
                    "MykConnectRepositoryImpl.onStartAcceptingCommands() send HomeDevice is skipped"
                )
            }
        }
    }

    @Keep
    private fun onUcpUserStopAcceptingCommands() {
    }

    fun registerByActivationCode(activationCode: String) {
        // Takes the wrapper's own monitor, which is separate from the listener sets' monitors.
        // These native calls are therefore serialized against each other but not against listener
        // dispatch. The native Int result is not returned.
        synchronized(this) {
            registerByActivationCodeNative(activationCode)
        }
    }

    fun reRegisterWithNewHardwareSha256Hash(hardwareId: String) {
        synchronized(this) {
            reRegisterWithNewHardwareSHA256HashNative(hardwareId)
        }
    }

    /**
     * The expression body returns the converted native code, so callers get a ResultNative here.
     */
    fun unregisterAccount() = synchronized(this) {
        ResultNative.fromCode(unregisterAccountNative())
    }

    fun checkAccountExistence(uisToken: String) {
        synchronized(this) {
            checkAccountExistenceWithUisTokenNative(uisToken)
        }
    }

    fun createAccountWithUisToken(
        uisToken: String,
        countryCode: String,
        locale: String,
        adCompliance: Boolean,
        termsAccepted: Boolean,
        regionSelected: Boolean,
        passwordGenerated: Boolean
    ) {
        synchronized(this) {
            createAccountWithUisTokenNative(
                uisToken,
                countryCode,
                locale,
                adCompliance,
                termsAccepted,
                regionSelected,
                passwordGenerated
            )
        }
    }

    fun registerAccountWithUisToken(uisToken: String) {
        synchronized(this) {
            registerAccountWithUisTokenNative(uisToken)
        }
    }

    fun getConnectionStatus(): MykConnectionStatusNative {
        // The lock covers only the native call, and the values() lookup runs after it is released.
        // Unlike onConnectionStatusChanged, an out-of-range status here throws
        // ArrayIndexOutOfBoundsException rather than NativeCastException.
        return MykConnectionStatusNative.values()[synchronized(this) {
            getStatusNative()
        }
        ]
    }

    fun getAccountActivationStatus(): MykAccountStatusInfoNative {
        return synchronized(this) {
            getAccountActivationStatusNative()
        }
    }

    /**
     * These three native getters are public and run without the wrapper monitor.
     */
    external fun getUserIdNative(): String

    external fun getLoginNative(): String

    external fun getRegistrationExchangeDataNative(): String

    fun registerByDeviceRegistrationToken(deviceRegistrationToken: String) {
        synchronized(this) {
            // Passes an empty accountId along with the token.
            registerByDeviceRegistrationTokenNative("", deviceRegistrationToken)
        }
    }

    /**
     * Runs without the wrapper monitor. The enum is sent by ordinal, so the third declared
     * ProductStateNative constant arrives natively as 2.
     */
    fun sendProductState(globalState: ProductStateNative, states: Array<String>) {
        sendProductStateNative(
            globalState = globalState.ordinal,
            states = states
        )
    }

    fun registerWithExchangeData(data: String): ResultNative {
        // Runs under the monitor like the other register calls, but returns the converted code to
        // the caller.
        return synchronized(this) {
            ResultNative.fromCode(
                registerWithExchangeDataNative(
                    data = data
                )
            )
        }
    }

    /**
     * The externals that return Int feed either ResultNative.fromCode or the status enum lookup
     * above.
     */
    private external fun init(locatorPtr: Long, vpnAgentId: String)

    private external fun registerByActivationCodeNative(activationCode: String): Int

    private external fun reRegisterWithNewHardwareSHA256HashNative(hardwareId: String)

    private external fun unregisterAccountNative(): Int

    private external fun checkAccountExistenceWithUisTokenNative(uisToken: String)

    private external fun createAccountWithUisTokenNative(
        uisToken: String,
        countryCode: String,
        locale: String,
        adCompliance: Boolean,
        termsAccepted: Boolean,
        regionSelected: Boolean,
        passwordGenerated: Boolean
    )

    private external fun registerAccountWithUisTokenNative(uisToken: String)

    private external fun getAccountActivationStatusNative(): MykAccountStatusInfoNative

    private external fun getStatusNative(): Int

    private external fun registerByDeviceRegistrationTokenNative(
        accountId: String,
        deviceRegistrationToken: String
    )

    private external fun sendProductStateNative(globalState: Int, states: Array<String>)

    private external fun registerWithExchangeDataNative(data: String): Int
}
