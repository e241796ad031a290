/*
 * Bridges a native sign-in session to coroutines: each suspend method registers a one-shot
 * callback object in a listener set, starts a native operation and suspends until a native
 * callback method delivers the outcome. Four CopyOnWriteArraySets hold the pending waiters, one
 * per flow: sign-in, captcha renewal, secret-code renewal and secret-code submission. Native code
 * reports results by calling the @Keep private methods, which fan the same result out to every
 * waiter in the matching set. A typical order is signInWithCaptcha, then sendSecretCode once
 * sign-in resolves with WantedSecretCode, with renewCaptcha or renewSecretCode used to fetch fresh
 * challenges. All external calls are @Synchronized on the instance, so native entry points never
 * run concurrently from Kotlin.
 */
package com.dorrarex.platform.wrappers.myk.core.session

import androidx.annotation.Keep
import com.dorrarex.platform.wrappers.NativeContext
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceTypeNative
import com.dorrarex.platform.wrappers.nativecore.logger.WrappersLogger
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import app.core.CaptchaResponse
import app.core.OnCaptchaRenewedWrapper
import app.core.CaptchaResultHandler
import app.core.NativeResultCallback
import app.core.SecretCodeRenewalCallback
import app.core.OnSecretCodeResultWrapper
import app.core.SecretCodeOptionsNative
import app.core.SecretCodeResultNative as SecretCodeResult
import app.core.SessionResult
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Сессия авторизации через нативный код: вход по логину, паролю и капче, подтверждение секретным кодом.
 */
class SignInSessionNative(nativeLocatorPtr: Long, nativeSessionPtr: Long) : NativeContext() {
    /**
     * Pending sign-in waiters; resolved by onSuccess, onError, onCredentialsError, onCaptchaError
     * and onSecretCodeRequired.
     */
    val signInListeners = CopyOnWriteArraySet<CaptchaResultHandler>()
    /**
     * Pending captcha-renewal waiters; resolved only by onCaptchaRenewed and
     * onCaptchaRenewedError.
     */
    val captchaRenewListeners = CopyOnWriteArraySet<NativeResultCallback>()
    /**
     * Pending secret-code renewal waiters; resolved by onSecretCodeRenewed and
     * onSecretCodeRenewError.
     */
    val secretCodeRenewListeners = CopyOnWriteArraySet<SecretCodeRenewalCallback>()
    /**
     * Pending secret-code submission waiters; resolved by onSecretCodeAccepted and both
     * onSecretCodeError overloads.
     */
    val secretCodeListeners = CopyOnWriteArraySet<OnSecretCodeResultWrapper>()

    private val logger: WrappersLogger = WrappersLogger.getInstance()

    /**
     * Hands both native pointers to the native side before any other call, so every later external
     * method works against an initialised native session.
     */
    init {
        init(nativeLocatorPtr, nativeSessionPtr)
    }

    companion object {
        @JvmStatic
        private external fun nativeClassInit()

        /**
         * Runs once, when the class is first loaded and before any instance exists, so native
         * class-level setup precedes the instance init call.
         */
        init {
            nativeClassInit()
        }

        val TAG = SignInSessionNative::class.simpleName
    }

    @Synchronized
    external fun close()

    @Synchronized
    private external fun init(nativeLocatorPtr: Long, nativeSessionPtr: Long)

    /**
     * Suspends until native code calls onCaptchaRenewed or onCaptchaRenewedError, or until the
     * start call itself fails.
     */
    suspend fun renewCaptcha(): CaptchaResponse {
        logger.log(TAG, "SignInSessionNative::renewCaptcha")
        // The callback is added before renewCaptchaNative runs, so a native result delivered
        // during that call still finds a waiter.
        return suspendCancellableCoroutine { continuation ->
            val callback = OnCaptchaRenewedWrapper(scope = this, continuation)
            captchaRenewListeners.add(callback)
            val nativeResult = ResultNative.fromCode(renewCaptchaNative())
            // A non-OK start code means no native callback is expected, so the waiter is removed
            // and the coroutine resumes right away with that code and no captcha data.
            if (nativeResult != ResultNative.OK) {
                logger.error(TAG, "renewCaptcha base call failed with native: $nativeResult")
                captchaRenewListeners.remove(callback)
                continuation.resume(CaptchaResponse(nativeResult, null))
            }
            // On cancellation the waiter leaves the set, so later native results are not delivered
            // to it.
            continuation.invokeOnCancellation {
                captchaRenewListeners.remove(callback)
            }
        }
    }

    /**
     * Same register, start, resume-on-failure pattern as renewCaptcha; the success path is
     * resolved by onSecretCodeRenewed with fresh code options.
     */
    suspend fun renewSecretCode(): SecretCodeResult = suspendCancellableCoroutine { continuation ->
        val callback = SecretCodeRenewalCallback(this, continuation)
        secretCodeRenewListeners.add(callback)
        val nativeResult = ResultNative.fromCode(renewSecretCodeNative())
        if (nativeResult != ResultNative.OK) {
            logger.error(TAG, "renewSecretCode base call failed with result: $nativeResult")
            secretCodeRenewListeners.remove(callback)
            continuation.resume(SecretCodeResult(nativeResult, null))
        }
        continuation.invokeOnCancellation {
            secretCodeRenewListeners.remove(callback)
        }
    }

    /**
     * Submits the code and waits for onSecretCodeAccepted (OK plus token) or onSecretCodeError; a
     * non-OK start code resumes immediately with just that result.
     */
    suspend fun sendSecretCode(secretCode: String): SessionResult =
        suspendCancellableCoroutine { continuation ->
            val callback = OnSecretCodeResultWrapper(scope = this, continuation)
            secretCodeListeners.add(callback)
            val nativeResult = ResultNative.fromCode(sendSecretCodeNative(secretCode))
            if (nativeResult != ResultNative.OK) {
                logger.error(TAG, "signInWithSecretCode base call failed with native: $nativeResult")
                secretCodeListeners.remove(callback)
                continuation.resume(SessionResult(nativeResult))
            }
            continuation.invokeOnCancellation {
                secretCodeListeners.remove(callback)
            }
        }

    /**
     * Sign-in with no captcha type; shares all waiter handling with signInWithCaptcha2 through
     * signInWithCaptchaInternal.
     */
    suspend fun signInWithCaptcha(login: String, password: String, captcha: String): SessionResult =
        signInWithCaptchaInternal {
            ResultNative.fromCode(loginAccountNative(login, password, captcha))
        }

    /**
     * Variant that also passes the captcha service type string to the native login call.
     */
    suspend fun signInWithCaptcha2(
        login: String,
        password: String,
        captcha: String,
        captchaType: CaptchaServiceTypeNative,
    ): SessionResult =
        signInWithCaptchaInternal {
            ResultNative.fromCode(loginAccountNative2(login, password, captcha, captchaType.type))
        }

    /**
     * Takes the native start call as a lambda so both sign-in variants reuse one waiter set and
     * one failure path.
     */
    private suspend fun signInWithCaptchaInternal(call: () -> ResultNative): SessionResult =
        suspendCancellableCoroutine { continuation ->
            val callback = CaptchaResultHandler(this, continuation)
            signInListeners.add(callback)
            // The lambda runs while the callback is already registered, so synchronous native
            // callbacks reach it.
            val nativeResult = call()
            if (nativeResult != ResultNative.OK) {
                logger.error(TAG, "signInWithCaptcha base call failed with native: $nativeResult")
                signInListeners.remove(callback)
                continuation.resume(SessionResult(nativeResult))
            }
            continuation.invokeOnCancellation {
                signInListeners.remove(callback)
            }
        }

    @Keep
    private fun onCaptchaError(result: Int, captchaStubPayloads: Array<CaptchaServiceInternalNative>) {
        logger.log(TAG, "onCaptchaError, result = $result")
        // Locking the set while iterating stops the native callbacks from interleaving over the
        // same set; the copy-on-write iterator already tolerates concurrent add and remove.
        synchronized(signInListeners) {
            for (listener in signInListeners) {
                val resultNative = ResultNative.fromCode(result)
                listener.deliverCaptchaResult(SessionResult(
                    resultNative,
                    captchaStubPayloads = captchaStubPayloads.toMutableList(),
                ))
            }
        }
    }

    @Keep
    private fun onCaptchaRenewed(captchaData: ByteArray?) {
        logger.log(TAG, "onCaptchaRenewed, captcha = $captchaData")
        synchronized(captchaRenewListeners) {
            for (listener in captchaRenewListeners) {
                listener.onResult(ResultNative.OK, captchaData)
            }
        }
    }

    @Keep
    private fun onCaptchaRenewedError(result: Int) {
        logger.log(TAG, "onCaptchaRenewedError, result = $result")
        synchronized(captchaRenewListeners) {
            for (listener in captchaRenewListeners) {
                listener.onResult(ResultNative.fromCode(result), null)
            }
        }
    }

    /**
     * Credential failures resolve pending sign-in waiters with only the mapped result code.
     */
    @Keep
    private fun onCredentialsError(result: Int) {
        logger.log(TAG, "onCredentialsError, result = $result")
        synchronized(signInListeners) {
            for (listener in signInListeners) {
                listener.deliverCaptchaResult(SessionResult(ResultNative.fromCode(result)))
            }
        }
    }

    /**
     * Generic failure path; it reaches only sign-in waiters, never the captcha or secret-code
     * sets.
     */
    @Keep
    private fun onError(result: Int) {
        logger.log(TAG, "onError, result = $result")
        synchronized(signInListeners) {
            for (listener in signInListeners) {
                listener.deliverCaptchaResult(SessionResult(ResultNative.fromCode(result)))
            }
        }
    }

    /**
     * The token is masked in the log; the full value goes only into the delivered SessionResult.
     */
    @Keep
    private fun onSecretCodeAccepted(uisToken: String) {
        logger.log(TAG, "onSecretCodeAccepted, uisToken = ***")
        synchronized(secretCodeListeners) {
            for (listener in secretCodeListeners) {
                listener.deliverSecretCodeResult(SessionResult(
                    ResultNative.OK,
                    uisToken = uisToken,
                ))
            }
        }
    }

    /**
     * Overload without code options; native code selects between the two overloads by their JNI
     * signatures.
     */
    @Keep
    private fun onSecretCodeError(result: Int) {
        logger.log(TAG, "onSecretCodeError, result = $result")
        synchronized(secretCodeListeners) {
            for (listener in secretCodeListeners) {
                listener.deliverSecretCodeResult(SessionResult(ResultNative.fromCode(result)))
            }
        }
    }

    /**
     * Failure that still carries current code details, such as remaining retries, so the caller
     * can show them with the error.
     */
    @Keep
    private fun onSecretCodeError(
        result: Int,
        maskedNumber: String,
        expirationTime: Long,
        renewTime: Long,
        codeLength: Int,
        retryCount: Int,
    ) {
        logger.log(
            TAG,
            "onSecretCodeError, result: = $result, maskedNumber = $maskedNumber, expirationTime = $expirationTime, " +
                    "renewTime = $renewTime, codeLength = $codeLength, retryCount = $retryCount",
        )
        synchronized(secretCodeListeners) {
            for (listener in secretCodeListeners) {
                val resultNative = ResultNative.fromCode(result)
                listener.deliverSecretCodeResult(SessionResult(
                    resultNative,
                    secretCodeOptionsNative = SecretCodeOptionsNative(
                        maskedNumber,
                        expirationTime,
                        renewTime,
                        codeLength,
                        retryCount,
                    ),
                ))
            }
        }
    }

    /**
     * Renewal succeeded: every renewal waiter receives OK with the new masked number, timings,
     * code length and retry count.
     */
    @Keep
    private fun onSecretCodeRenewed(
        maskedNumber: String,
        expirationTime: Long,
        renewTime: Long,
        codeLength: Int,
        retryCount: Int,
    ) {
        logger.log(
            TAG,
            "onSecretCodeRenewed, maskedNumber = $maskedNumber, expirationTime = $expirationTime, " +
                    "renewTime = $renewTime, codeLength = $codeLength, retryCount = $retryCount",
        )
        synchronized(secretCodeRenewListeners) {
            for (listener in secretCodeRenewListeners) {
                listener.onSecretCodeRenewed(
                    ResultNative.OK,
                    SecretCodeOptionsNative(
                        maskedNumber,
                        expirationTime,
                        renewTime,
                        codeLength,
                        retryCount,
                    ),
                )
            }
        }
    }

    /**
     * Renewal failed: waiters get the mapped code and null options.
     */
    @Keep
    private fun onSecretCodeRenewError(result: Int) {
        logger.log(TAG, "onSecretCodeRenewError, result = $result")
        synchronized(secretCodeRenewListeners) {
            for (listener in secretCodeRenewListeners) {
                listener.onSecretCodeRenewed(ResultNative.fromCode(result), null)
            }
        }
    }

    /**
     * Sign-in needs a second factor; it is delivered to sign-in waiters, not secret-code waiters,
     * so signInWithCaptcha returns WantedSecretCode and the caller continues with sendSecretCode.
     */
    @Keep
    private fun onSecretCodeRequired(
        maskedNumber: String,
        expirationTime: Long,
        renewTime: Long,
        codeLength: Int,
        retryCount: Int,
        activeAuthFactor: String,
        availableFactors: Array<String>,
    ) {
        logger.log(
            TAG,
            "onSecretCodeRequired, availableFactors = $availableFactors, " +
                    "activeAuthFactor = $activeAuthFactor, maskedNumber = $maskedNumber, expirationTime = $expirationTime, " +
                    "renewTime = $renewTime, codeLength = $codeLength, retryCount = $retryCount",
        )
        // The result is fixed to WantedSecretCode rather than derived from a native code, and it
        // carries the available factors array as received.
        synchronized(signInListeners) {
            for (listener in signInListeners) {
                listener.deliverCaptchaResult(SessionResult(
                    result = ResultNative.WantedSecretCode,
                    secretCodeOptionsNative = SecretCodeOptionsNative(
                        maskedNumber,
                        expirationTime,
                        renewTime,
                        codeLength,
                        retryCount,
                    ),
                    availableSecretCodeFactors = availableFactors,
                ))
            }
        }
    }

    /**
     * Final sign-in success; passes OK and the token as the second SessionResult argument to each
     * sign-in waiter.
     */
    @Keep
    private fun onSuccess(uisToken: String) {
        logger.log(TAG, "onSuccess, uisToken = ***")
        synchronized(signInListeners) {
            for (listener in signInListeners) {
                listener.deliverCaptchaResult(SessionResult(ResultNative.OK, uisToken))
            }
        }
    }

    /**
     * Returns a raw status code that ResultNative.fromCode maps; only OK means a callback will
     * follow.
     */
    @Synchronized
    private external fun loginAccountNative(email: String, password: String, captcha: String?): Int

    @Synchronized
    private external fun loginAccountNative2(
        email: String,
        password: String,
        captcha: String?,
        captchaType: String?,
    ): Int

    @Synchronized
    private external fun renewCaptchaNative(): Int

    @Synchronized
    private external fun renewSecretCodeNative(): Int

    @Synchronized
    private external fun sendSecretCodeNative(secretCode: String): Int
}
