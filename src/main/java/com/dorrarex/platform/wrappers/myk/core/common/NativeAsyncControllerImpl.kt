/*
 * Holds the address of a native async controller in asyncControllerPtr, where 0 means none. Under
 * this object's lock, setAsyncControllerPtr releases any held controller through native code
 * before it stores the new address.
 */
package com.dorrarex.platform.wrappers.myk.core.common

class NativeAsyncControllerImpl {

    @JvmField
    var asyncControllerPtr: Long = 0L

    fun setAsyncControllerPtr(nativeAsyncController: Long) {
        synchronized(this) {
            if (asyncControllerPtr != 0L) {
                // The monitor is reentrant, so taking the same lock again inside the outer block
                // cannot deadlock.
                synchronized(this) {
                    asyncControllerPtr.clearNativeAsyncController().also { asyncControllerPtr = 0L }
                }
            }
            asyncControllerPtr = nativeAsyncController
        }
    }

    private external fun Long.clearNativeAsyncController()
}
