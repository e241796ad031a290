/*
 * Wraps a native sign-up session and turns its callbacks into suspend calls. The constructor binds
 * native state through init. signUp, signUp2 and renewCaptcha each add a listener that holds the
 * coroutine continuation to a shared set, then start the native call. If that call returns a
 * non-OK code, the listener is removed and the coroutine resumes at once with that code. Otherwise
 * native code later calls one of the @Keep methods, which send the result to every listener in the
 * matching set. So sign-ups or renewals running at the same time all receive the same result.
 */
package com.dorrarex.platform.wrappers.myk.core.session

import androidx.annotation.Keep
import app.core.CaptchaRenewedCallback2
import app.core.CaptchaResponse
import app.core.NativeResultCallback
import app.core.SessionResult
import app.core.SignUpListener
import com.dorrarex.platform.wrappers.NativeContext
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceTypeNative
import com.dorrarex.platform.wrappers.nativecore.logger.WrappersLogger
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SignUpSessionNative(
    sessionPtr: Long,
    locatorPointer: Long,
) : NativeContext() {

    private val logger: WrappersLogger = WrappersLogger.getInstance()

    /**
     * Listeners waiting for a sign-up outcome. The copy-on-write set lets callback threads iterate
     * over a snapshot while suspending callers add or remove entries on other threads.
     */
    val signUpListeners: CopyOnWriteArraySet<SignUpListener> =
        CopyOnWriteArraySet()
    /**
     * Listeners waiting for a captcha renewal, fed only by onCaptchaRenewed and
     * onCaptchaRenewedError.
     */
    val captchaListeners: CopyOnWriteArraySet<NativeResultCallback> =
        CopyOnWriteArraySet()

    @Synchronized
    private external fun init(sessionPtr: Long, locatorPointer: Long)

    @Synchronized
    external fun close()

    private external fun createAccountNative(
        email: String,
        password: String,
        countryCode: String,
        locale: String,
        adCompliance: Boolean,
        termsAccepted: Boolean,
        regionSelected: Boolean,
        passwordGenerated: Boolean,
        captcha: String
    ): Int

    /**
     * Same as createAccountNative, plus the captcha service type passed as its string form.
     */
    private external fun createAccountNative2(
        email: String,
        password: String,
        countryCode: String,
        locale: String,
        adCompliance: Boolean,
        termsAccepted: Boolean,
        regionSelected: Boolean,
        passwordGenerated: Boolean,
        captcha: String,
        captchaType: String
    ): Int

    @Synchronized
    private external fun renewCaptchaNative(): Int

    /**
     * Runs on construction, after the companion's static init, so nativeClassInit has already been
     * called before any session binds its pointers.
     */
    init {
        init(sessionPtr, locatorPointer)
    }

    suspend fun signUp(
        email: String,
        password: String,
        countryCode: String?,
        locale: String?,
        adCompliance: Boolean,
        termsAccepted: Boolean,
        regionSelected: Boolean,
        passwordGenerated: Boolean,
        captcha: String
    ): SessionResult {
        // Null country code and locale become empty strings, because the native signature takes
        // non-null strings.
        return signUpInternal {
            ResultNative.fromCode(
                createAccountNative(
                    email,
                    password,
                    countryCode ?: "",
                    locale ?: "",
                    adCompliance,
                    termsAccepted,
                    regionSelected,
                    passwordGenerated,
                    captcha
                )
            )
        }
    }

    suspend fun signUp2(
        email: String,
        password: String,
        countryCode: String?,
        locale: String?,
        adCompliance: Boolean,
        termsAccepted: Boolean,
        regionSelected: Boolean,
        passwordGenerated: Boolean,
        captcha: String,
        captchaType: CaptchaServiceTypeNative
    ): SessionResult {
        return signUpInternal {
            // captchaType is passed as its type string, so the native side receives text rather
            // than the Kotlin type.
            ResultNative.fromCode(
                createAccountNative2(
                    email,
                    password,
                    countryCode ?: "",
                    locale ?: "",
                    adCompliance,
                    termsAccepted,
                    regionSelected,
                    passwordGenerated,
                    captcha,
                    captchaType.type,
                )
            )
        }
    }

    private suspend fun signUpInternal(createAccount: () -> ResultNative): SessionResult {
        return suspendCancellableCoroutine {
            // The listener is registered before the native call, so a callback that fires during
            // or right after createAccount still finds it.
            val listener = SignUpListener(this, it)

            signUpListeners.add(listener)

            val result = createAccount()

            // A non-OK code means the native side did not start the request and no callback will
            // follow, so the coroutine resumes here. An OK code leaves it suspended until a
            // callback arrives.
            if (result != ResultNative.OK) {
                logger.error(
                    TAG,
                    "onSignUpResult base call failed with native: $result"
                )

                signUpListeners.remove(listener)

                it.resume(SessionResult(result = result))
            }
            // If the caller cancels while waiting, its listener leaves the set and gets no later
            // native results.
            it.invokeOnCancellation {
                signUpListeners.remove(listener)
            }
        }
    }

    suspend fun renewCaptcha(): CaptchaResponse {
        return suspendCancellableCoroutine {
            val listener = CaptchaRenewedCallback2(this, it)

            captchaListeners.add(listener)

            // The raw native int is mapped to ResultNative. Only OK leaves the coroutine waiting
            // for onCaptchaRenewed or onCaptchaRenewedError.
            val result = ResultNative.fromCode(renewCaptchaNative())

            if (result != ResultNative.OK) {
                logger.error(
                    TAG,
                    "renewCaptcha base call failed with native: $result"
                )

                captchaListeners.remove(listener)

                it.resume(CaptchaResponse(result, null))
            }
            it.invokeOnCancellation {
                captchaListeners.remove(listener)
            }
        }
    }

    // Callbacks below are invoked from native code.
    @Keep
    private fun onCaptchaError(result: Int, captchaServices: Array<CaptchaServiceInternalNative>) {
        // The captcha services array becomes an ArrayList and is sent as captchaStubPayloads, so
        // callers can see which captcha options the native side offers.
        logger.debug(TAG, "onCaptchaError(result = $result, captchaServices = ${captchaServices.toList()})")

        // Every sign-up callback locks the set's monitor, so two native callbacks cannot deliver
        // to the listeners at the same time.
        synchronized(signUpListeners) {
            for (listener in signUpListeners) {
                listener.onResult(
                    SessionResult(
                        result = ResultNative.fromCode(result),
                        captchaStubPayloads = captchaServices.toCollection(ArrayList())
                    )
                )
            }
        }
    }

    @Keep
    private fun onCredentialsError(result: Int) {
        logger.debug(TAG, "onCredentialsError, result = $result")

        synchronized(signUpListeners) {
            for (listener in signUpListeners) {
                listener.onResult(SessionResult(result = ResultNative.fromCode(result)))
            }
        }
    }

    @Keep
    private fun onError(result: Int) {
        logger.debug(TAG, "onError(, result = $result")

        synchronized(signUpListeners) {
            for (listener in signUpListeners) {
                listener.onResult(SessionResult(result = ResultNative.fromCode(result)))
            }
        }
    }

    @Keep
    private fun onSuccess(uisToken: String?) {
        // The token is logged only as "***" or null, so its value never reaches the log.
        logger.debug(TAG, "onSuccess, uisToken = ${if (uisToken != null) "***" else null}")

        synchronized(signUpListeners) {
            for (listener in signUpListeners) {
                listener.onResult(SessionResult(ResultNative.OK, uisToken))
            }
        }
    }

    @Keep
    private fun onCaptchaRenewed(captcha: ByteArray) {
        // The ByteArray is printed with the default toString, so only its identity is logged, not
        // its content.
        logger.debug(TAG, "onCaptchaRenewed(captcha = $captcha")

        synchronized(captchaListeners) {
            for (listener in captchaListeners) {
                // Every waiting renewal receives the same captcha bytes with an OK result.
                listener.onResult(ResultNative.OK, captcha)
            }
        }
    }

    @Keep
    private fun onCaptchaRenewedError(result: Int) {
        logger.debug(TAG, "onCaptchaRenewedError(result = $result")

        synchronized(captchaListeners) {
            for (listener in captchaListeners) {
                // A failed renewal gives every waiting caller the mapped error code and a null
                // payload.
                listener.onResult(ResultNative.fromCode(result), null)
            }
        }
    }

    companion object {
        /**
         * Nullable because simpleName can be null in Kotlin.
         */
        val TAG: String? = SignUpSessionNative::class.simpleName

        init {
            // Runs once, when the class is first initialized, before any instance runs its own
            // native init.
            nativeClassInit()
        }

        @JvmStatic
        private external fun nativeClassInit()
    }
}
