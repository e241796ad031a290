/*
 * Turns native account-existence checks and captcha renewals into suspend calls. A check registers
 * an AccountExistenceCallback in checkListeners, starts the native request and suspends. The
 * native side answers through onSuccess, onError or onCaptchaError, and each of these removes and
 * resumes every registered check listener with the same outcome. Captcha renewal works the same
 * way through captchaRenewListeners, onCaptchaRenewed and onCaptchaRenewedError. If the native
 * start call returns a code other than OK, the listener is removed and the coroutine resumes at
 * once with that code; cancellation also removes the listener.
 */
package com.dorrarex.platform.wrappers.myk.core.session

import androidx.annotation.Keep
import com.dorrarex.platform.wrappers.NativeContext
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceTypeNative
import com.dorrarex.platform.wrappers.myk.core.models.MykAccountExistenceStatusNative
import com.dorrarex.platform.wrappers.nativecore.exception.NativeCastException
import com.dorrarex.platform.wrappers.nativecore.logger.WrappersLogger
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import app.core.AccountExistenceCallback
import app.core.AccountExistenceResult
import app.core.CaptchaRenewedCallback
import app.core.CaptchaResponse
import app.core.NativeResultCallback
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.suspendCancellableCoroutine

class AccountExistenceSessionNative(
    sessionPtr: Long,
    locatorPointer: Long
) : NativeContext() {

    val logger: WrappersLogger = WrappersLogger.getInstance()

    /**
     * Holds every suspended check that is waiting for a native answer; the copy-on-write set lets
     * callbacks remove entries while they iterate over a snapshot.
     */
    val checkListeners: CopyOnWriteArraySet<AccountExistenceCallback> =
        CopyOnWriteArraySet()

    val captchaRenewListeners: CopyOnWriteArraySet<NativeResultCallback> =
        CopyOnWriteArraySet()

    init {
        // Binds this object to the native session and locator pointers; it runs after the listener
        // sets above are initialised.
        init(sessionPtr, locatorPointer)
    }

    companion object {

        val TAG = AccountExistenceSessionNative::class.simpleName

        @JvmStatic
        private external fun nativeClassInit()

        init {
            nativeClassInit()
        }
    }

    @Synchronized
    private external fun init(
        sessionPtr: Long,
        locatorPointer: Long
    )

    private external fun checkAccountExistenceNative(accountName: String): Int
    private external fun checkAccountExistenceWithCaptchaNative(
        accountName: String,
        recognizedCaptcha: String
    ): Int

    private external fun checkAccountExistenceWithCaptchaNative2(
        accountName: String,
        recognizedCaptcha: String,
        captchaType: String
    ): Int

    @Synchronized
    private external fun renewCaptchaNative(): Int

    @Keep
    @Throws(NativeCastException::class)
    private fun onSuccess(status: Int) {
        // Locking the set serialises the native callbacks with each other; with an empty set
        // nothing runs and the status is not checked.
        synchronized(checkListeners) {
            for (callback in checkListeners) {
                // Native status codes: 1 - not found, 2 - active, 4 - reserved
                val result = when (status) {
                    1 -> MykAccountExistenceStatusNative.NotFound
                    2 -> MykAccountExistenceStatusNative.Active
                    4 -> MykAccountExistenceStatusNative.Reserved
                    else -> throw NativeCastException("Unknown AccountExistenceStatus from native $status")
                }
                callback.run {
                    // Inside run, session and continuation belong to the callback, which was built
                    // with this session and the suspended continuation.
                    session.checkListeners.remove(this)
                    continuation.resume(AccountExistenceResult(ResultNative.OK, result))
                }
            }
        }
    }

    @Keep
    private fun onError(result: Int) {
        synchronized(checkListeners) {
            for (callback in checkListeners) {
                callback.run {
                    session.checkListeners.remove(this)
                    // A failure resumes the caller with only the converted code.
                    continuation.resume(
                        AccountExistenceResult(
                            ResultNative.fromCode(
                                result
                            )
                        )
                    )
                }
            }
        }
    }

    @Keep
    private fun onCaptchaError(result: Int, captchaServices: Array<CaptchaServiceInternalNative>) {
        synchronized(checkListeners) {
            for (callback in checkListeners) {
                logger.error(TAG, captchaServices.toString())
                callback.run {
                    session.checkListeners.remove(this)
                    // Along with the code, the offered captcha services are copied into a list for
                    // the caller.
                    continuation.resume(
                        AccountExistenceResult(
                            ResultNative.fromCode(
                                result
                            ),
                            captchaServices = captchaServices.toList()
                        )
                    )
                }
            }
        }
    }

    @Keep
    private fun onCaptchaRenewed(captcha: ByteArray?) {
        logger.debug(TAG, "SignInSessionNativeBridge::onCaptchaRenewed, captcha = $captcha")
        synchronized(captchaRenewListeners) {
            for (callback in captchaRenewListeners) {
                // Each renewal listener gets OK with the raw captcha bytes, which may be null.
                callback.onResult(ResultNative.OK, captcha)
            }
        }
    }

    @Keep
    private fun onCaptchaRenewedError(result: Int) {
        logger.debug(TAG, "onCaptchaRenewedError, result = $result")
        synchronized(captchaRenewListeners) {
            for (callback in captchaRenewListeners) {
                // Errors carry no captcha bytes.
                callback.onResult(ResultNative.fromCode(result), null)
            }
        }
    }

    @Synchronized
    external fun close()

    suspend fun checkAccountExistence(accountName: String, captcha: String?): AccountExistenceResult {
        // A null captcha means a plain check; any other value is sent as the recognised captcha.
        return checkAccountExistenceInternal {
            ResultNative.fromCode(
                when (captcha) {
                    null -> checkAccountExistenceNative(accountName)
                    else -> checkAccountExistenceWithCaptchaNative(accountName, captcha)
                }
            )
        }
    }

    suspend fun checkAccountExistence2(
        accountName: String,
        captcha: String?,
        captchaType: CaptchaServiceTypeNative?
    ): AccountExistenceResult = checkAccountExistenceInternal {
        ResultNative.fromCode(
            when {
                // The captcha path needs both captcha and type; for example, a captcha with a null
                // type falls back to the plain check and the captcha is not sent.
                captcha == null || captchaType == null ->
                    checkAccountExistenceNative(accountName)
                else ->
                    checkAccountExistenceWithCaptchaNative2(
                        accountName,
                        captcha,
                        captchaType.type
                    )
            }
        )
    }

    suspend fun checkAccountExistenceInternal(nativeCall: () -> ResultNative): AccountExistenceResult =
        suspendCancellableCoroutine { continuation ->
            val listener = AccountExistenceCallback(this, continuation)
            // The listener is added before the native call, so a callback fired during that call
            // can resume it.
            checkListeners.add(listener)

            val result = nativeCall()

            // On a non-OK start code the listener is dropped and the caller gets that code right
            // away instead of waiting for a callback.
            if (result != ResultNative.OK) {
                logger.error(
                    TAG,
                    "checkAccountExistence base call failed with native: $result"
                )
                checkListeners.remove(listener)
                continuation.resume(AccountExistenceResult(result))
            }

            // If the caller is cancelled, its listener leaves the set so later native callbacks
            // skip it.
            continuation.invokeOnCancellation {
                checkListeners.remove(listener)
            }
        }

    suspend fun renewCaptcha(): CaptchaResponse =
        suspendCancellableCoroutine { continuation ->
            logger.debug(
                TAG,
                "renewCaptcha"
            )
            val listener = CaptchaRenewedCallback(this, continuation)
            captchaRenewListeners.add(listener)

            // Renewal follows the same order as a check: register, call native, then resume early
            // on a non-OK code.
            val result =
                ResultNative.fromCode(renewCaptchaNative())
            if (result != ResultNative.OK) {
                logger.error(
                    TAG,
                    "renewCaptcha base call failed with native: $result"
                )
                captchaRenewListeners.remove(listener)
                continuation.resume(CaptchaResponse(result, null))
            }

            continuation.invokeOnCancellation {
                captchaRenewListeners.remove(listener)
            }
        }
}
