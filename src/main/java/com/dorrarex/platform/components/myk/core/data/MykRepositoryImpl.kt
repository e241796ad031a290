/*
 * Wraps a callback-driven connection repository and a portal token wrapper as suspend functions
 * for sign-in, account creation, token requests, product state reporting and unregistration. Each
 * sign-in or creation call reads the current connection status once and, unless it is already
 * UnregisteredState, first suspends in unregisterAccount until the old account is gone. Waiting is
 * built on suspendCancellableCoroutine: a listener that is handed the continuation is registered,
 * and then the native request is started. The coroutine stays suspended until that continuation is
 * resumed, and cancellation detaches the listeners it registered. The sign-in paths share one pair
 * of listeners, an account listener and a connection listener, linked through a Ref holder.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.AccountCreationOptions
import app.core.AuthParams
import app.core.ConnectionStatusCallback
import app.core.MykDisconnectedState as DisconnectedState
import app.core.PortalTokenResult
import app.core.Logger
import app.core.MykConnectCallback
import app.core.MykConnectRepository
import app.core.MykRepository
import app.core.MykTokenRequestCallback
import app.core.RegistrationData
import app.core.SignInAccountListener
import app.core.SignInResult
import app.core.SignInUcpConnectionListener
import app.core.UnregisteredState
import app.core.UnregisteredStatusListener
import app.core.UnregisteredWaiter
import com.dorrarex.platform.components.myk.core.domain.models.ProductState
import com.dorrarex.platform.wrappers.myk.core.portal.MykPortalAuthTokenWrapper
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implementation of MykRepository
 * @property portalNative
 * @property mykConnectRepository
 * @see MykRepository
 */
internal class MykRepositoryImpl(
    val portalNative: MykPortalAuthTokenWrapper,
    val mykConnectRepository: MykConnectRepository
) : MykRepository {

    /**
     * Account connection state flow
     */
    override val stateFlow = mykConnectRepository.connectionStatusFlow

    /**
     * Check account existence
     * @param data AuthParams
     * @return Result<Boolean>
     */
    override suspend fun checkAccountExistence(data: AuthParams): Result<Boolean> =
        mykConnectRepository.checkAccountExistence(data.value)

    /**
     * Sign in with UisToken
     * @param data AuthParams
     * @return SignInResult?
     */
    override suspend fun signInByUisToken(data: AuthParams): SignInResult {
        // first() takes only the status current at call time, not later changes; both branches end
        // in the same internal sign-in, and the else branch simply suspends until unregistration
        // finishes before it.
        val result = if (mykConnectRepository.connectionStatusFlow.first() is UnregisteredState) {
            signInByUisTokenInternal(data)
        } else {
            unregisterAccount()
            signInByUisTokenInternal(data)
        }
        Logger.d(TAG, "MykRepositoryImpl::signInByUisToken result: $result")
        return result
    }

    /**
     * Sign in by uis token internal
     * @param data AuthParams
     * @return SignInResult?
     */
    private suspend fun signInByUisTokenInternal(data: AuthParams): SignInResult =
        signInBy {
            // The lambda only starts the native request and its return value is ignored, so the
            // SignInResult can only arrive through the listeners that signInBy registers.
            mykConnectRepository.signInWithUisToken(data.value)
        }

    /**
     * Registration with uis token
     * @param data AuthParams
     * @param options AccountCreationOptions
     * @return ResultNative?
     */
    override suspend fun createAccountWithUisToken(
        data: AuthParams,
        options: AccountCreationOptions
    ): ResultNative {

        // Same check as in the sign-in methods: an account in any state other than
        // UnregisteredState is unregistered before creation starts.
        val result = if (mykConnectRepository.connectionStatusFlow.first() is UnregisteredState) {
            createAccountWithUisTokenInternal(data, options)
        } else {
            unregisterAccount()
            createAccountWithUisTokenInternal(data, options)
        }
        Logger.d(TAG, "MykRepositoryImpl::createAccountWithUisToken result: $result")
        return result
    }

    /**
     * Create account with uis token internal
     * @param data AuthParams
     * @param options AccountCreationOptions
     * @return ResultNative?
     */
    private suspend fun createAccountWithUisTokenInternal(
        data: AuthParams,
        options: AccountCreationOptions
    ): ResultNative {

        // The listener is added before createAccountWithUisToken is called, so a callback raised
        // while that call is still running can still reach it.
        return suspendCancellableCoroutine { continuation ->
            val listener = MykConnectCallback(this, continuation)
            mykConnectRepository.addAccountCreationListener(listener)
            // Only the account creation listener is removed here; after a normal completion,
            // cleanup is left to the code that resumes the continuation.
            continuation.invokeOnCancellation {
                mykConnectRepository.removeAccountCreationListener(listener)
            }

            mykConnectRepository.createAccountWithUisToken(
                data.value,
                options.countryCode,
                options.locale,
                options.isAdCompliance,
                options.isTermsAccepted,
                options.isRegionSelected,
                options.isPasswordGenerated
            )
        }
    }

    /**
     * Sign in by activation code
     * @param code String
     * @return SignInResult?
     */
    override suspend fun signInByActivationCode(code: String): SignInResult {
        // Activation code sign-in follows the same unregister-first rule, so an existing account
        // is always unregistered before the code is used.
        val result = if (mykConnectRepository.connectionStatusFlow.first() is UnregisteredState) {
            signInByActivationCodeInternal(code)
        } else {
            unregisterAccount()
            signInByActivationCodeInternal(code)
        }
        Logger.d(TAG, "MykRepositoryImpl::signInByActivationCode result: $result")
        return result
    }

    /**
     * Registers the account and ucp connection listeners, runs the sign in action
     * and waits for its result
     * @param function () -> Unit
     * @return SignInResult?
     */
    private suspend fun signInBy(function: () -> Unit): SignInResult {
        // Shared by the uis token, activation code and device token sign-ins; it returns whatever
        // SignInResult the listeners resume the continuation with.
        return suspendCancellableCoroutine { continuation ->
            // The account listener and the ucp listener refer to each other
            val ucpConnectionListenerRef = Ref.ObjectRef<ConnectionStatusCallback>()
            val accountListener = SignInAccountListener(ucpConnectionListenerRef, this, continuation)
            ucpConnectionListenerRef.element =
                SignInUcpConnectionListener(ucpConnectionListenerRef, this, accountListener, continuation)
            // element is read when cancellation happens, by which point it has been set, so both
            // listeners are detached.
            continuation.invokeOnCancellation {
                mykConnectRepository.removeAccountListener(accountListener)
                mykConnectRepository.removeUcpConnectionListener(ucpConnectionListenerRef.element)
            }
            // Both listeners are added before function() runs so callbacks raised by starting the
            // request are not lost.
            mykConnectRepository.addAccountListener(accountListener)
            mykConnectRepository.addUnregisteredListener(ucpConnectionListenerRef.element)
            // function() runs synchronously inside the suspend block; if it throws, the exception
            // escapes suspendCancellableCoroutine while both listeners stay registered.
            function()
        }
    }

    /**
     * Sign in by activation code internal
     * @param code String
     * @return SignInResult?
     */
    private suspend fun signInByActivationCodeInternal(code: String): SignInResult =
        signInBy {
            mykConnectRepository.signInByActivationCode(code)
        }

    /**
     * Sign in with device token
     * @param token String
     * @return SignInResult?
     */
    override suspend fun signInWithDeviceToken(token: String): SignInResult {
        // Device token sign-in uses the same rule: anything other than UnregisteredState is
        // unregistered first.
        val result = if (mykConnectRepository.connectionStatusFlow.first() is UnregisteredState) {
            signInByDeviceToken(token)
        } else {
            unregisterAccount()
            signInByDeviceToken(token)
        }
        Logger.d(TAG, "MykRepositoryImpl::signInWithDeviceToken result: $result")
        return result
    }

    /**
     * Sign in by device token
     * @param token String
     * @return SignInResult?
     */
    private suspend fun signInByDeviceToken(token: String): SignInResult =
        signInBy {
            mykConnectRepository.signInWithDeviceToken(token)
        }

    /**
     * Request token
     * @param longLivedKey String
     * @return Result<String>
     */
    override suspend fun requestToken(longLivedKey: String): Result<PortalTokenResult> {

        // The token arrives only through MykTokenRequestCallback; requestToken itself returns
        // nothing that is checked here.
        return suspendCancellableCoroutine { continuation ->

            val callback = MykTokenRequestCallback(this, continuation)
            // The cancellation hook is installed before the listener is added, so cancellation at
            // any later point removes it.
            continuation.invokeOnCancellation { portalNative.removeMykDisTokenListener(callback) }

            portalNative.addMykDisTokenListener(callback)
            // Starts the request only after the listener is registered, so an early reply can
            // still be delivered.
            portalNative.requestToken(longLivedKey)
        }

    }

    /**
     * Sign in by registration data
     * @param data RegistrationData
     * @return SignInResult?
     */
    override suspend fun signInByRegistrationData(data: RegistrationData): SignInResult {
        // Registration data sign-in also unregisters any account that is not already in
        // UnregisteredState.
        val result = if (mykConnectRepository.connectionStatusFlow.first() is UnregisteredState) {
            signInByRegistrationDataInternal(data)
        } else {
            unregisterAccount()
            signInByRegistrationDataInternal(data)
        }
        Logger.d(TAG, "MykRepositoryImpl::signInByRegistrationData result: $result")
        return result
    }

    /**
     * Sign in by registration data internal
     * @param data RegistrationData
     * @return SignInResult?
     */
    private suspend fun signInByRegistrationDataInternal(data: RegistrationData): SignInResult {
        // Repeats signInBy's listener setup instead of using it, because this native call returns
        // a status that must be inspected.
        return suspendCancellableCoroutine { continuation ->
            // The account listener and the ucp listener refer to each other
            val ucpConnectionListenerRef = Ref.ObjectRef<ConnectionStatusCallback>()
            val accountListener = SignInAccountListener(ucpConnectionListenerRef, this, continuation)
            ucpConnectionListenerRef.element =
                SignInUcpConnectionListener(ucpConnectionListenerRef, this, accountListener, continuation)

            continuation.invokeOnCancellation {
                mykConnectRepository.removeAccountListener(accountListener)
                mykConnectRepository.removeUcpConnectionListener(ucpConnectionListenerRef.element)
            }
            mykConnectRepository.addAccountListener(accountListener)
            mykConnectRepository.addUnregisteredListener(ucpConnectionListenerRef.element)

            val resultNative = mykConnectRepository.signInWithRegistrationData(
                data.registrationExchangeData
            )

            // Any status other than OK removes both listeners and resumes at once with a null
            // productAccountStatus and that status; with OK the coroutine waits for the listeners.
            if (resultNative != ResultNative.OK) {
                mykConnectRepository.removeAccountListener(accountListener)
                mykConnectRepository.removeUcpConnectionListener(ucpConnectionListenerRef.element)
                continuation.resume(
                    SignInResult(
                        productAccountStatus = null,
                        resultNative = resultNative
                    )
                )
            }
        }
    }

    /**
     * Send product state
     * @param productState ProductState
     * @param extInfoList List<String>
     * @return Result<Unit>
     */
    override fun sendProductState(productState: ProductState, extInfoList: List<String>): Result<Unit> {
        // The repository call's outcome is not inspected; the method returns success whenever it
        // does not throw.
        mykConnectRepository.sendProductState(productState, extInfoList)
        Logger.d(TAG, "MykRepositoryImpl::sendProductState globalState: $productState, states: $extInfoList")
        return Result.success(Unit)
    }

    /**
     * Unregister account
     * @return Result<Unit>
     */
    override suspend fun unregister(): Result<Unit> {
        // Both UnregisteredState and DisconnectedState count as already done here, whereas
        // unregisterAccount skips only on UnregisteredState.
        val connectionState = mykConnectRepository.connectionStatusFlow.first()
        return if (connectionState is UnregisteredState || connectionState is DisconnectedState) {
            Result.success(Unit)
        } else {
            suspendCancellableCoroutine { continuation ->
                val unregisteredListener = UnregisteredStatusListener(this, continuation)

                // The listener is added before unregistration starts so a completion raised during
                // the call still reaches it.
                mykConnectRepository.addUnregisteredListener(unregisteredListener)

                continuation.invokeOnCancellation {
                    mykConnectRepository.removeUcpConnectionListener(unregisteredListener)
                }

                // Unlike unregisterAccount, this path inspects the status that unregisterAccount
                // returns.
                val resultNative = mykConnectRepository.unregisterAccount()

                // On a non-OK status the listener is removed and the caller still receives
                // Result.success(Unit) immediately; with OK, resumption is left to the listener.
                resultNative.takeIf { it != ResultNative.OK }?.let {
                    mykConnectRepository.also { repository ->
                        repository.removeUcpConnectionListener(unregisteredListener)
                    }
                    continuation.resume(Result.success(Unit))
                }
            }
        }
    }

    /**
     * Unregister account
     */
    private suspend fun unregisterAccount() {
        // Used internally before each sign-in and creation; DisconnectedState is not
        // short-circuited here, so it still waits for an unregistered event.
        val connectionState = mykConnectRepository.connectionStatusFlow.first()
        if (connectionState is UnregisteredState) {
            return
        }
        // The coroutine returns Unit and stays suspended until the continuation held by
        // UnregisteredWaiter is resumed.
        suspendCancellableCoroutine<Unit> { continuation ->
            val unregisteredListener = UnregisteredWaiter(this, continuation)
            continuation.invokeOnCancellation {
                mykConnectRepository.removeUcpConnectionListener(unregisteredListener)
            }

            // Adding the listener and starting unregistration share one try, so a throw from
            // either removes the listener and rethrows to the sign-in caller, which then never
            // signs in.
            try {
                mykConnectRepository.apply {
                    addUnregisteredListener(unregisteredListener)
                    // The returned status is ignored here, so a non-OK result leaves the coroutine
                    // waiting on the listener.
                    unregisterAccount()
                }
            } catch (exception: Exception) {
                mykConnectRepository.removeUcpConnectionListener(unregisteredListener)
                continuation.resumeWithException(exception)
            }
        }
    }

    /**
     * TAG prefixes every debug log line written by this class.
     */
    private companion object {
        /**
         * Log tag
         */
        const val TAG = "[Myk.Core]"
    }
}
