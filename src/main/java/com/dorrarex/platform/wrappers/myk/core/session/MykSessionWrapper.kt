/*
 * Turns native session creation into coroutine calls for three flows: sign-in, sign-up and
 * account-existence checks. Each suspend entry point calls initNative with the locator pointer,
 * then registers a listener built around its continuation in the matching set, then starts the
 * native request. Later, native code calls the matching @Keep callback, which walks every listener
 * in that set. For each listener, a notify method wraps the returned pointer in a session object,
 * calls onResult and then close. Sign-in and sign-up also check a result code returned at once, so
 * a failed start resumes the caller without waiting for a callback.
 */
package com.dorrarex.platform.wrappers.myk.core.session

import androidx.annotation.Keep
import com.dorrarex.platform.wrappers.NativeContext
import com.dorrarex.platform.wrappers.myk.core.common.NativeAsyncControllerImpl
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.nativecore.logger.WrappersLogger
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import app.core.AccountExistenceCreateResult
import app.core.AccountExistenceSessionListener
import app.core.LocatorModule
import app.core.SignInSessionResult as SignInResult
import app.core.SignInSessionCallback
import app.core.SignUpResult
import app.core.SignUpSessionCallback
import app.core.toArrayList

/**
 * Each instance has its own listener sets and native state, and the LocatorModule supplies the
 * locatorPointer that goes to initNative and to every session object built here.
 */
class MykSessionWrapper(private val module: LocatorModule) : NativeContext() {
    companion object {
        val tag = MykSessionWrapper::class.simpleName

        /**
         * Runs once when the companion is initialised, so native class setup happens before any
         * instance method reaches native code.
         */
        init {
            nativeClassInit()
        }

        @JvmStatic
        private external fun nativeClassInit()
    }

    private val asyncController = NativeAsyncControllerImpl()
    /**
     * The listener sets are copy-on-write, so each callback iterates a snapshot, and a listener
     * added or removed during a notification is not seen by that pass.
     */
    val signInListeners = CopyOnWriteArraySet<SignInSessionCallback>()
    val signUpListeners = CopyOnWriteArraySet<SignUpSessionCallback>()
    val accountExistenceListeners = CopyOnWriteArraySet<AccountExistenceSessionListener>()

    val logger: WrappersLogger
    init {
        logger = WrappersLogger.getInstance()
    }

    /**
     * initNative and close are both synchronized on this instance, so setup from one caller and
     * teardown after a notification cannot interleave.
     */
    @Synchronized
    private external fun initNative(locatorPointer: Long)

    @Synchronized
    private external fun close()

    private external fun createSessionNative(createAccount: Boolean): Int

    /**
     * Returns nothing, so its caller has no immediate failure path and depends on
     * onAccountExistenceSessionCreated or cancellation to finish.
     */
    private external fun createAccountExistenceSessionInternal(accountName: String)

    @Keep
    private fun onAccountExistenceSessionCreated(
        resultCode: Int,
        accountExistenceSessionPtr: Long,
    ) {
        logger.log(tag, "onAccountExistenceSessionCreated, resultCode = $resultCode, accountExistenceSessionPtr = $accountExistenceSessionPtr")
        // Locks on the set itself, but add and remove in the suspend functions do not take this
        // lock, so the lock only orders callbacks against each other.
        synchronized(accountExistenceListeners) {
            accountExistenceListeners.forEach { listener ->
                notifyAccountExistenceListener(
                    listener,
                    resultCode,
                    accountExistenceSessionPtr
                )
            }
        }
    }

    @Keep
    private fun onSignInSessionCreated(
        resultCode: Int,
        loginSessionPtr: Long,
        captcha: ByteArray?,
        captchaServices: Array<CaptchaServiceInternalNative>
    ) {
        // Putting the ByteArray in the string logs its identity string, not the captcha bytes.
        logger.log(tag, "onSignInSessionCreated, resultCode = $resultCode, loginSessionPtr = $loginSessionPtr, captcha = $captcha")
        synchronized(signInListeners) {
            signInListeners.forEach { listener ->
                notifySignInListener(listener, resultCode, loginSessionPtr, captcha, captchaServices)
            }
        }
    }

    @Keep
    private fun onSignUpSessionCreated(
        resultCode: Int,
        loginSessionPtr: Long,
        captcha: ByteArray?,
        captchaServices: Array<CaptchaServiceInternalNative>
    ) {
        logger.log(tag, "onSignUpSessionCreated, resultCode = $resultCode, loginSessionPtr = $loginSessionPtr, captcha = $captcha")
        synchronized(signUpListeners) {
            signUpListeners.forEach { listener ->
                notifySignUpListener(listener, resultCode, loginSessionPtr, captcha, captchaServices)
            }
        }
    }

    /**
     * Native code passes a controller pointer here, and asyncController keeps it.
     */
    @Keep
    private fun setAsyncController(controllerPtr: Long) {
        asyncController.setAsyncControllerPtr(controllerPtr)
    }

    suspend fun createAccountExistenceSession(accountName: String): AccountExistenceCreateResult {
        initNative(module.locatorPointer)
        // The listener is added before the native call, so a callback that fires during or right
        // after createAccountExistenceSessionInternal still finds it in the set.
        return suspendCancellableCoroutine { continuation ->
            val listener = AccountExistenceSessionListener(this, continuation)
            accountExistenceListeners.add(listener)
            createAccountExistenceSessionInternal(accountName)

            // On cancellation the listener is only dropped from the set; no native call is made
            // here.
            continuation.invokeOnCancellation {
                accountExistenceListeners.remove(listener)
            }
        }
    }

    suspend fun createSignInSession(): SignInResult {
        initNative(module.locatorPointer)
        return suspendCancellableCoroutine { continuation ->
            val listener = SignInSessionCallback(this, continuation)
            signInListeners.add(listener)

            // For example, a non-OK code removes the listener and resumes at once with a result
            // holding only that status, while OK leaves resumption to the listener when a callback
            // arrives.
            val resultCode = createSessionNative(createAccount = false)
            val result = ResultNative.fromCode(resultCode)
            if (result != ResultNative.OK) {
                signInListeners.remove(listener)
                continuation.resume(SignInResult(result))
            }

            continuation.invokeOnCancellation {
                signInListeners.remove(listener)
            }
        }
    }

    suspend fun createSignUpSession(): SignUpResult {
        initNative(module.locatorPointer)
        return suspendCancellableCoroutine { continuation ->
            val listener = SignUpSessionCallback(this, continuation)
            signUpListeners.add(listener)

            // Follows the same flow as createSignInSession, but passes createAccount = true and
            // resumes with a SignUpResult on early failure.
            val resultCode = createSessionNative(createAccount = true)
            val result = ResultNative.fromCode(resultCode)
            if (result != ResultNative.OK) {
                signUpListeners.remove(listener)
                continuation.resume(SignUpResult(result))
            }

            continuation.invokeOnCancellation {
                signUpListeners.remove(listener)
            }
        }
    }

    /**
     * Any non-OK code becomes GeneralError, and an exception while building
     * AccountExistenceSessionNative is reported the same way with a null session; close runs after
     * every outcome.
     */
    fun notifyAccountExistenceListener(
        listener: AccountExistenceSessionListener,
        resultCode: Int,
        sessionPtr: Long
    ) {
        val result = ResultNative.fromCode(resultCode)
        if (result == ResultNative.OK) {
            try {
                val session = AccountExistenceSessionNative(sessionPtr, module.locatorPointer)
                listener.onResult(AccountExistenceCreateResult(ResultNative.OK, session))
            } catch (e: Exception) {
                listener.onResult(AccountExistenceCreateResult(ResultNative.GeneralError, null))
            }
        } else {
            listener.onResult(AccountExistenceCreateResult(ResultNative.GeneralError, null))
        }
        close()
    }

    /**
     * Unlike the other two notifiers, this one forwards a non-OK code unchanged, and every branch
     * carries the captcha services list.
     */
    fun notifySignInListener(
        listener: SignInSessionCallback,
        resultCode: Int,
        sessionPtr: Long,
        captcha: ByteArray?,
        captchaServices: Array<CaptchaServiceInternalNative>
    ) {
        val result = ResultNative.fromCode(resultCode)
        if (result == ResultNative.OK) {
            try {
                // SignInSessionNative takes the locator pointer first, the reverse order of the
                // sign-up and account-existence constructors.
                val session = SignInSessionNative(module.locatorPointer, sessionPtr)
                // A null captcha and a zero-length one both give a result without captcha bytes,
                // so ByteArray(0) takes this branch while a 1-byte array is passed through.
                if (captcha == null || captcha.isEmpty()) {
                    listener.onResult(
                        SignInResult(
                            result = ResultNative.OK,
                            captchaServices = captchaServices.toArrayList(),
                            session = session
                        )
                    )
                } else {
                    listener.onResult(
                        SignInResult(
                            result = ResultNative.OK,
                            captcha = captcha,
                            captchaServices = captchaServices.toArrayList(),
                            session = session
                        )
                    )
                }
            } catch (e: Exception) {
                // Exceptions from the session constructor or from the first onResult call both
                // land here, so onResult can be called a second time, with GeneralError.
                listener.onResult(SignInResult(ResultNative.GeneralError, captchaServices = captchaServices.toArrayList()))
            }
        } else {
            listener.onResult(SignInResult(result, captchaServices = captchaServices.toArrayList()))
        }
        close()
    }

    /**
     * Mirrors notifySignInListener, except that non-OK codes become GeneralError and the session
     * constructor takes sessionPtr first.
     */
    fun notifySignUpListener(listener: SignUpSessionCallback,
                             resultCode: Int,
                             sessionPtr: Long,
                             captcha: ByteArray?,
                             captchaServices: Array<CaptchaServiceInternalNative>
    ) {
        val result = ResultNative.fromCode(resultCode)
        if (result == ResultNative.OK) {
            try {
                val session = SignUpSessionNative(sessionPtr, module.locatorPointer)
                if (captcha == null || captcha.isEmpty()) {
                    listener.onResult(
                        SignUpResult(
                            result = ResultNative.OK,
                            captchaServices = captchaServices.toArrayList(),
                            session = session
                        )
                    )
                } else {
                    // result is already known to be OK here, so passing it by position gives the
                    // same status as the other branch.
                    listener.onResult(
                        SignUpResult(
                            result,
                            captcha = captcha,
                            captchaServices = captchaServices.toArrayList(),
                            session = session
                        )
                    )
                }
            } catch (e: Exception) {
                listener.onResult(SignUpResult(ResultNative.GeneralError, captchaServices = captchaServices.toArrayList()))
            }
        } else {
            listener.onResult(SignUpResult(ResultNative.GeneralError, captchaServices = captchaServices.toArrayList()))
        }
        // close runs once for each notified listener, so several waiting callers lead to several
        // close calls.
        close()
    }
}
