/*
 * Turns callback-based native license calls into suspend functions returning
 * Result<LicenseResult>. Most requests store a listener holding the continuation in a single
 * callback slot on the license wrapper and start the native call. The slot is cleared again on
 * cancellation, or at once if the native call is rejected. Adding a license instead gets a request
 * id from its wrapper and cancels by that id. Rejected calls resume with a success Result carrying
 * an error object, so callers read errors from the value rather than from a failure. The class
 * also registers itself for activation codes, which are exposed through stateFlow.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.ActivationCodeError
import app.core.ActivationCodeInfoListener
import app.core.ActivationCodeListener
import app.core.AddLicenseListener
import app.core.CommercialLicenseInfoError
import app.core.CommercialLicensesListener
import app.core.ErrorResult2
import app.core.ActivationCode
import app.core.isNetworkError
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.core.LicenseIdInfoError
import app.core.LicenseIdInfoListener
import app.core.LicenseRepository
import app.core.LicenseResult
import app.core.Logger2
import app.core.SignedBindingListener
import app.core.mapActivationCodeInfoResultCode as toActivationCodeResultCode
import app.core.mapSignedBindingResultCode as toSignedBindingResultCode
import com.dorrarex.platform.components.myk.core.domain.models.CommercialLicenseInfoResult
import com.dorrarex.platform.components.myk.core.domain.models.LicenseIdInfoResult
import com.dorrarex.platform.wrappers.myk.core.license.MykLicenseInfoWrapper
import com.dorrarex.platform.wrappers.myk.core.license.MykLicenseWrapper
import com.dorrarex.platform.wrappers.myk.core.license.add.MykAddLicenseWrapper
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class MykLicenseRepositoryImpl(
  private val licenseNative: MykLicenseWrapper,
  private val addLicenseNative: MykAddLicenseWrapper,
  val licenseInfoNative: MykLicenseInfoWrapper
) : LicenseRepository, ActivationCodeListener {

  /**
   * One extra buffer slot with DROP_OLDEST means emits never suspend or fail, and a lagging
   * collector keeps only the newest code. With no replay, a late subscriber sees none of the
   * earlier codes.
   */
  override val stateFlow = MutableSharedFlow<ActivationCode>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  init {
    Logger2.i("[Myk.Core]", "MykLicenseRepositoryImpl::init")
    // Registered once at construction and never removed here, so this instance keeps receiving
    // activation codes for as long as the wrapper holds it.
    licenseInfoNative.activationCodeListeners.add(this)
  }

  override suspend fun addLicenseToAccount(): Result<LicenseResult> {
    return suspendCancellableCoroutine { continuation ->
      val callback = AddLicenseListener(
        continuation = continuation
      )
      // The returned id is what the cancellation handler passes to cancelLicenseRequest; this
      // request has no callback slot to clear.
      val requestId = addLicenseNative.addLicense(
        listener = callback
      )
      // On cancellation, cancel the native request
      continuation.invokeOnCancellation { addLicenseNative.cancelLicenseRequest(requestId) }
    }
  }

  override suspend fun requestActivationCodeInfo(): Result<LicenseResult> {
    return suspendCancellableCoroutine { continuation ->
      // Save callback
      val callback = ActivationCodeInfoListener(this, continuation)
      // There is one slot per request kind, so a second call made before the first completes
      // replaces the stored callback.
      licenseNative.activationCodeInfoCallback = callback
      continuation.invokeOnCancellation { licenseNative.activationCodeInfoCallback = null }

      // Native request
      val baseCallResult = licenseNative.requestCommercialLicenseInfoByActivationCode()
      // Any result other than OK means the request never started and no native reply is expected,
      // so the coroutine is resumed here directly.
      if (baseCallResult != ResultNative.OK) {
        // finish with error
        licenseNative.activationCodeInfoCallback = null
        Logger2.i(
          "[Myk.Core]",
          "MykLicenseRepositoryImpl::requestActivationCodeInfo base call failed with native: $baseCallResult"
        )

        val domainError = toActivationCodeResultCode(baseCallResult)
        continuation.resume(Result.success(ActivationCodeError(domainError)))
      }
    }
  }

  override suspend fun requestCommercialLicenses(): Result<LicenseResult> {
    return suspendCancellableCoroutine { continuation ->
      // Save callback
      val callback = CommercialLicensesListener(this, continuation)
      licenseNative.commercialLicensesCallback = callback
      continuation.invokeOnCancellation { licenseNative.commercialLicensesCallback = null }

      // Native request
      val baseCallResult = licenseNative.requestCommercialLicenses()
      if (baseCallResult != ResultNative.OK) {
        // finish with error
        licenseNative.commercialLicensesCallback = null

        // For example, a network-type native code becomes NoConnectionError, and any other non-OK
        // code, NotFound included, becomes GeneralError.
        val domainError = if (baseCallResult.isNetworkError())
          CommercialLicenseInfoResult.ResultCode.NoConnectionError
        else
          CommercialLicenseInfoResult.ResultCode.GeneralError
        Logger2.i(
          "[Myk.Core]",
          "MykLicenseRepositoryImpl::requestCommercialLicenses call result: $domainError, native: $baseCallResult"
        )
        continuation.resume(Result.success(CommercialLicenseInfoError(domainError)))
      }
    }
  }

  override suspend fun requestLicenseIdInfo(): Result<LicenseResult> {
    return suspendCancellableCoroutine { continuation ->
      // Save callback
      val callback = LicenseIdInfoListener(this, continuation)
      licenseNative.licenseIdInfoCallback = callback
      continuation.invokeOnCancellation { licenseNative.licenseIdInfoCallback = null }

      // Native request
      val baseCallResult = licenseNative.requestCommercialLicenseInfoByLicenseId()
      if (baseCallResult != ResultNative.OK) {
        // finish with error
        val domainError = if (baseCallResult.isNetworkError())
          LicenseIdInfoResult.ResultCode.NoConnectionError
        else if (baseCallResult == ResultNative.NotFound)
          LicenseIdInfoResult.ResultCode.UserLicenseNotFound
        else
          LicenseIdInfoResult.ResultCode.GeneralError
        Logger2.i(
          "[Myk.Core]",
          "MykLicenseRepositoryImpl::requestLicenseIdInfo base call failed with native: $baseCallResult, domain: $domainError"
        )
        licenseNative.licenseIdInfoCallback = null
        val errorResult = LicenseIdInfoError(domainError)
        continuation.resume(Result.success(errorResult))
      }
    }
  }

  override suspend fun requestUserLicenseSignedBinding(licenseId: String): Result<LicenseResult> {
    return suspendCancellableCoroutine { continuation ->
      // Save callback
      val callback = SignedBindingListener(this, continuation)
      licenseNative.signedBindingCallback = callback
      continuation.invokeOnCancellation { licenseNative.signedBindingCallback = null }

      // Native request
      val baseCallResult = licenseNative.requestUserLicenseSignedBindingV3(licenseId)
      if (baseCallResult != ResultNative.OK) {
        // finish with error
        Logger2.i(
          "[Myk.Core]",
          "MykLicenseRepositoryImpl::requestUserLicenseSignedBinding base call failed with native: $baseCallResult"
        )
        licenseNative.signedBindingCallback = null

        // The native code is mapped through mapSignedBindingResultCode, and the result is wrapped
        // in the generic ErrorResult2 rather than a request-specific error type.
        val domainError = toSignedBindingResultCode(baseCallResult)
        continuation.resume(Result.success(ErrorResult2(domainError)))
      }
    }
  }
}
