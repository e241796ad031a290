/*
 * Wraps the native region lookup in a suspend call. The response handler receives the
 * continuation, and the request id from the wrapper lets a cancelled coroutine cancel the native
 * request.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.MykRegionResponseHandler
import app.core.RegionRepository
import app.core.RegionsRequestResult
import com.dorrarex.platform.wrappers.myk.core.region.MykRegionWrapper
import kotlinx.coroutines.suspendCancellableCoroutine

internal class MykRegionRepositoryImpl(
  val native: MykRegionWrapper
) : RegionRepository {
  
  override suspend fun requestAvailableRegions(): Result<RegionsRequestResult> {
    return suspendCancellableCoroutine { continuation ->
      val responseHandler = MykRegionResponseHandler(continuation)

      // The cancellation handler is registered after this call because it needs the id the call
      // returns.
      val requestId = native.requestAvailableRegions(responseHandler)
      // On cancellation, cancel the native request
      continuation.invokeOnCancellation { native.cancelRequest(requestId) }
    }
  }
}
