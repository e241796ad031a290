/*
 * Passes native results for a localized product name lookup to Kotlin listeners. Native code is
 * bound to the non-zero pointer at construction and calls one of two private callbacks. The
 * callback notifies every listener in the public set with both names, or with the mapped error.
 */
package com.dorrarex.platform.wrappers.myk.core.product.name

import androidx.annotation.Keep
import app.core.ResultNativeMapper
import com.dorrarex.platform.wrappers.NativeContext
import java.util.concurrent.CopyOnWriteArraySet

class MykLocalizedProductNameWrapper(ptr: Long) : NativeContext() {
    val productNameListeners = CopyOnWriteArraySet<MykLocalizedProductNameListener>()

    init {
        require(ptr != 0L)
        init(ptr)
    }

    private external fun init(ptr: Long)

    @Keep
    private fun onGetLocalizedProductNameResult(productName: String, internalProductName: String) =
        synchronized(productNameListeners) {
            for (callback in productNameListeners)
                callback.onProductNameReceived(productName, internalProductName)
        }

    @Keep
    private fun onGetLocalizedProductNameError(errorCode: Int) =
        synchronized(productNameListeners) {
            for (callback in productNameListeners)
                callback.onResultError(ResultNativeMapper.fromCode(errorCode))
        }
}
