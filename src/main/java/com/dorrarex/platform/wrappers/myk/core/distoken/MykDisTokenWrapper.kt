/*
 * Connects LicenseCallback listeners with a native component that is bound to a LocatorModule's
 * locator pointer. requestCurrentDisToken and invalidateCurrentDisToken call into native code. The
 * @Keep callbacks pass a token, or an error code converted with ResultNative.fromCode, to every
 * listener in listeners.
 */
package com.dorrarex.platform.wrappers.myk.core.distoken

import androidx.annotation.Keep

import com.dorrarex.platform.wrappers.NativeContext
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

import java.util.concurrent.CopyOnWriteArraySet

import app.core.LicenseCallback
import app.core.LocatorModule

class MykDisTokenWrapper(module: LocatorModule) : NativeContext() {

    /**
     * This is a copy-on-write set, so a listener removed during a notification does not disturb
     * the loop, which walks a snapshot.
     */
    @JvmField
    val listeners = CopyOnWriteArraySet<LicenseCallback>()

    init {
        val locatorPtr = module.locatorPtr
        // A zero pointer fails require with IllegalArgumentException, so native init is never
        // reached without a locator.
        require(locatorPtr != 0L)
        init(locatorPtr)
    }

    fun invalidateCurrentDisToken(disToken: String) {
        ResultNative.fromCode(invalidateCurrentDisTokenNative(disToken))
    }

    fun removeListener(listener: LicenseCallback) {
        listeners.remove(listener)
    }

    fun requestCurrentDisToken() {
        requestCurrentDisTokenNative()
    }

    private external fun invalidateCurrentDisTokenNative(disToken: String): Int

    private external fun requestCurrentDisTokenNative()

    @Keep
    fun onDisTokenUpdated(disToken: String) = synchronized(listeners) {
        listeners.forEach {
            it.onDisTokenUpdated(disToken)
        }
    }

    @Keep
    fun onRequestCurrentDisTokenSuccess(disToken: String) = synchronized(listeners) {
        listeners.forEach {
            it.onCurrentDisToken(disToken)
        }
    }

    @Keep
    fun onRequestCurrentDisTokenError(error: Int) = synchronized(listeners) {
        listeners.forEach {
            it.onCurrentDisTokenError(ResultNative.fromCode(error))
        }
    }

    private external fun init(locatorPtr: Long)
}
