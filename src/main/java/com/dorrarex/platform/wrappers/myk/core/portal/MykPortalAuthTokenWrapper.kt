/*
 * Connects a native token requester to Kotlin listeners. The constructor binds native code to the
 * locator module's pointer, requestToken starts a general or a product request, and native code
 * answers through onTokenReceived or onTokenRequestFailed. Each answer is passed to every
 * registered listener, cast to MykTokenRequestCallback, and then the native request is cancelled.
 * Listeners sit in a copy-on-write set, so they can be added or removed while a delivery iterates
 * over a snapshot. finalize releases native state.
 */
package com.dorrarex.platform.wrappers.myk.core.portal

import androidx.annotation.Keep
import app.core.AuthTokenResult
import app.core.LocatorModule
import app.core.MykDisTokenListener
import app.core.MykTokenRequestCallback
import app.core.ResultNativeMapper
import com.dorrarex.platform.wrappers.NativeContext
import com.dorrarex.platform.wrappers.nativecore.logger.WrappersLogger
import java.util.concurrent.CopyOnWriteArraySet

/**
 * @throws IllegalArgumentException in case if [LocatorModule.nativePtr] is 0.
 */
@Keep
class MykPortalAuthTokenWrapper(module: LocatorModule) : NativeContext() {

    /**
     * Set before nativeClose, so finalize calls nativeClose at most once per instance.
     */
    @Volatile
    private var isClosed = false
    private val mykPortalAuthTokenListenerNatives =
        CopyOnWriteArraySet<MykDisTokenListener>()
    private val logger: WrappersLogger = WrappersLogger.getInstance()

    init {
        val locatorPtr = module.nativePtr
        require(locatorPtr != 0L) { "locatorPtr" }
        nativeInit(locatorPtr)
    }

    fun addMykDisTokenListener(listener: MykDisTokenListener) {
        mykPortalAuthTokenListenerNatives += listener
    }

    /**
     * An empty [target] requests the general token, otherwise a product token for [target].
     */
    fun requestToken(target: String) {
        if (target.isEmpty()) {
            nativeRequestToken()
        } else {
            nativeRequestProductToken(target)
        }
    }

    fun removeMykDisTokenListener(listener: MykDisTokenListener) {
        mykPortalAuthTokenListenerNatives -= listener
    }

    private external fun nativeInit(locatorPtr: Long)

    private external fun nativeRequestToken()

    private external fun nativeRequestProductToken(target: String)

    private external fun nativeCancelRequest()

    private external fun nativeClose()

    protected fun finalize() {
        if (!isClosed) {
            isClosed = true
            nativeClose()
        }
    }

    @Keep
    fun onTokenReceived(token: String, url: String) {
        val result = AuthTokenResult(token, url)
        // add and remove don't take this lock, so it only makes the two callbacks deliver one at a
        // time.
        synchronized(mykPortalAuthTokenListenerNatives) {
            for (listener in mykPortalAuthTokenListenerNatives) {
                (listener as MykTokenRequestCallback).onSuccess(result)
            }
        }
        // Runs only after every listener has seen the result.
        nativeCancelRequest()
    }

    @Keep
    fun onTokenRequestFailed(errorCode: Int) {
        // The raw code is logged before it is mapped for listeners.
        logger.d(MykPortalAuthTokenWrapper::class.simpleName, "onTokenRequestFailed: $errorCode")

        synchronized(mykPortalAuthTokenListenerNatives) {
            for (listener in mykPortalAuthTokenListenerNatives) {
                (listener as MykTokenRequestCallback).onError(ResultNativeMapper.fromCode(errorCode))
            }
        }

        nativeCancelRequest()
    }

    private companion object {
        /**
         * The companion is initialized with the outer class, so this runs once, before any
         * constructor's nativeInit.
         */
        init {
            nativeClassInit()
        }

        @JvmStatic
        private external fun nativeClassInit()
    }
}
