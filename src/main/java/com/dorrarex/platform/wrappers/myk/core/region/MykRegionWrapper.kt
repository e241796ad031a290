/*
 * Bridges asynchronous native region lookups to listener callbacks. Each requestAvailableRegions
 * call takes a fresh id, stores the listener under it and starts the native request. The native
 * side later calls onReceiveResult or onReceiveError with that id, which removes the listener and
 * gives it the regions or an error. cancelRequest removes a pending listener, so a later native
 * answer for that id finds nothing and is dropped.
 */
package com.dorrarex.platform.wrappers.myk.core.region

import androidx.annotation.Keep
import com.dorrarex.platform.wrappers.NativeContext
import com.dorrarex.platform.wrappers.myk.core.models.MykRegionNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import app.core.LocatorModule
import app.core.MykRegionResponseHandler
import app.core.NativeError
import app.core.RegionResponseListener
import app.core.SuccessWithRegions
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic

class MykRegionWrapper(module: LocatorModule) : NativeContext() {

    companion object {
        @JvmStatic
        private external fun nativeClassInit()
        init {
            // Runs once when the class is loaded, before any instance binds itself through init.
            nativeClassInit()
        }
    }

    /**
     * Starts at zero and is incremented before use, so the first request id is 1.
     */
    private val requestIdCounter: AtomicInteger = AtomicInteger()

    // Listeners waiting for a native answer, keyed by request id
    private val pendingRequests = ConcurrentHashMap<Int, RegionResponseListener>()

    init {
        init(module.locatorPtr, "default")
    }

    @Keep
    private fun onReceiveResult(requestId: Int, regions: List<MykRegionNative>) {
        // Removing first means each id is delivered at most once; a repeated or cancelled id is
        // ignored.
        pendingRequests.remove(requestId)
            ?.handleRegionsResult(SuccessWithRegions(regions))
    }

    @Keep
    private fun onReceiveError(requestId: Int, errorCode: Int) {
        pendingRequests.remove(requestId)
            ?.handleRegionsResult(
                NativeError(ResultNative.fromCode(errorCode))
            )
    }

    fun cancelRequest(requestId: Int) {
        // Only a request that is still pending is cancelled on the native side
        pendingRequests.remove(requestId) ?: return
        cancelRequestNative(requestId).let { ResultNative.fromCode(it) }
    }

    fun requestAvailableRegions(listener: MykRegionResponseHandler): Int {
        val requestId = requestIdCounter.incrementAndGet()
        // The listener is stored before the native call, so an answer that arrives during that
        // call still finds it.
        pendingRequests[requestId] = listener
        requestAvailableRegionsNative(requestId)
        return requestId
    }

    private external fun requestAvailableRegionsNative(requestId: Int)

    private external fun cancelRequestNative(requestId: Int): Int

    private external fun init(locatorPtr: Long, agentId: String)
}
