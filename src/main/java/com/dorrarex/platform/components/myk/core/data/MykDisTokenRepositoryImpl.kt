/*
 * Exposes the native token wrapper as suspend calls. Each request registers a listener holding the
 * coroutine continuation in the wrapper's shared listener set, then fires the native call, and the
 * coroutine stays suspended until that listener gets a reply. getDisToken wraps
 * requestCurrentDisToken in a Result. invalidateDisToken first fetches the current token through
 * getDisToken before asking the wrapper to invalidate it. Cancelling a waiting coroutine removes
 * its listener from the set.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.DisTokenError
import app.core.DisTokenListener
import app.core.DisTokenRepository
import app.core.DisTokenResult
import app.core.Logger2
import app.core.TokenRequestCallback
import app.core.TokenSuccess
import com.dorrarex.platform.wrappers.myk.core.distoken.MykDisTokenWrapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

internal class MykDisTokenRepositoryImpl(val native: MykDisTokenWrapper) : DisTokenRepository {

  /**
   * Failures from the request become a failed Result, but a CancellationException is rethrown so
   * that a cancelled caller stays cancelled instead of getting a failure value.
   */
  override suspend fun getDisToken(): kotlin.Result<DisTokenResult> {
    val result = runCatching {
      requestCurrentDisToken()
    }.onFailure { throwable ->
      if (throwable is CancellationException) throw throwable
    }
    Logger2.i("[Myk.Core]", "MykDisTokenRepositoryImpl::getDisToken result: $result")
    return result
  }

  override suspend fun invalidateDisToken(): kotlin.Result<DisTokenResult> {
    val result = run {
      // Only a successful lookup holding a TokenSuccess leads to invalidation; a failed Result or
      // a DisTokenError is returned as it is.
      val result = getDisToken()
      if (result.isSuccess) {
        when (val disTokenResult = result.getOrThrow()) {
          is TokenSuccess -> {
            val disToken = disTokenResult.disToken
            val invaralidateResult: DisTokenResult =
              suspendCancellableCoroutine { continuation ->
                // Save to listener set
                val requestListener = TokenRequestCallback(this, continuation)
                // The listener is added before the native call so that a reply delivered during
                // that call still finds it.
                native.listeners.add(requestListener)

                // On cancellation, delete listener
                continuation.invokeOnCancellation { native.listeners.remove(requestListener) }
                native.invalidateCurrentDisToken(disToken)
              }
            Result.success(invaralidateResult)
          }
          is DisTokenError -> result
        }
      } else result
    }
    Logger2.i("[Myk.Core]", "MykDisTokenRepositoryImpl::invalidateDisToken result: $result")
    return result
  }

  override suspend fun requestCurrentDisToken(): DisTokenResult {
    return suspendCancellableCoroutine { continuation ->
      // Save callback to listener set
      val requestListener = DisTokenListener(this, continuation)
      // Registering before the native request means a reply that arrives while the request is
      // still running is not lost.
      native.listeners.add(requestListener)

      // On cancellation, delete listener
      continuation.invokeOnCancellation { native.listeners.remove(requestListener) }

      // Native request
      native.requestCurrentDisToken()
    }
  }
}
