/*
 * Links licensing state with a native component bound to a LocatorModule's locator pointer.
 * Callers set pendingLicenseInfo and call publish. getLicenseInfoItem turns that info into
 * MykLicenseInfoItemNative records and clears it. The @Keep callbacks pass partner-registration
 * results to registerPartnerListeners and new activation codes to the repositories in
 * activationCodeListeners.
 */
package com.dorrarex.platform.wrappers.myk.core.license

import androidx.annotation.Keep

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseData
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import com.dorrarex.platform.components.myk.core.data.MykLicenseRepositoryImpl
import com.dorrarex.platform.wrappers.NativeContext
import com.dorrarex.platform.wrappers.myk.core.models.MykLicenseInfoItemNative
import com.dorrarex.platform.wrappers.myk.core.models.MykLicenseStatusNative
import com.dorrarex.platform.wrappers.myk.core.models.MykLicenseTypeNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

import java.util.concurrent.CopyOnWriteArraySet

import app.core.ActivationCode
import app.core.ActivationCodeListener
import app.core.LocatorModule
import app.core.Logger
import app.core.PendingLicenseInfo

class MykLicenseInfoWrapper(module: LocatorModule) : NativeContext() {

  @JvmField
  val registerPartnerListeners = CopyOnWriteArraySet<MykRegisterPartnerLicenseCallback>()
  @JvmField
  val activationCodeListeners = CopyOnWriteArraySet<ActivationCodeListener>()

  @JvmField
  var pendingLicenseInfo: PendingLicenseInfo? = null

  init {
    val locatorPtr = module.locatorPtr
    require(locatorPtr != 0L)
    init(locatorPtr)
  }

  fun publish() {
    publishLicenseInfo()
  }

  @Keep
  private fun onRegisterPartnerLicenseSuccess(activationCode: String) {
    synchronized(registerPartnerListeners) {
      registerPartnerListeners.forEach { item -> item.onSuccess(ActivationCode(activationCode)) }
    }
  }

  @Keep
  private fun onRegisterPartnerLicenseError(errorCode: Int) {
    synchronized(registerPartnerListeners) {
      registerPartnerListeners.forEach { item ->
        item.onError(ResultNative.fromCode(errorCode))
      }
    }
  }

  @Keep
  private fun addActivationCode(activationCode: String) {
    synchronized(activationCodeListeners) {
      activationCodeListeners.forEach { item ->
        val repository = item as MykLicenseRepositoryImpl
        Logger.log("[Myk.Core]", "MykLicenseRepositoryImpl::onActivationCode")
        repository.stateFlow.tryEmit(ActivationCode(activationCode))
      }
    }
  }

  // Returns the pending license items once and clears them; null when nothing is pending.
  @Keep
  private fun getLicenseInfoItem(): Array<out MykLicenseInfoItemNative>? {
    pendingLicenseInfo?.run {
      // A null activationCode and an empty one both take the no-code branch below.
      val code = activationCode.orEmpty()
      // Activation1Info maps to MobileActivationInfo. Any other type, or a missing activationInfo,
      // maps to Activation2Ticket.
      val licenseTypeNative = activationInfo?.let {
        if (LicenseData.Type.Activation1Info == it.type) {
          MykLicenseTypeNative.MobileActivationInfo
        } else {
          MykLicenseTypeNative.Activation2Ticket
        }
      } ?: MykLicenseTypeNative.Activation2Ticket
      return when {
        // With a code and resultCode Success, the result holds the license text and the code as
        // UTF-8 bytes, both Active and ending in 0. For example, code "ABC" with Activation1Info
        // gives [MobileActivationInfo text, ActivationCode "ABC"]. Without activationInfo, the
        // result is an empty array.
        code.isNotEmpty() -> {
          // Any other result reports only the code, with status ActivationError and
          // resultCode.ordinal as the last field. For example, ordinal 3 yields one item ending in
          // 3.
          when (resultCode) {
            LicenseResultCode.Success -> activationInfo?.let {
              arrayOf(
                MykLicenseInfoItemNative(
                  licenseTypeNative.licenseType,
                  MykLicenseStatusNative.Active.licenseStatus,
                  it.text.encodeToByteArray(),
                  0
                ),
                MykLicenseInfoItemNative(
                  MykLicenseTypeNative.ActivationCode.licenseType,
                  MykLicenseStatusNative.Active.licenseStatus,
                  code.encodeToByteArray(),
                  0
                )
              )
            }.orEmpty()
            else -> arrayOf(
              MykLicenseInfoItemNative(
                MykLicenseTypeNative.ActivationCode.licenseType,
                MykLicenseStatusNative.ActivationError.licenseStatus,
                code.encodeToByteArray(),
                resultCode.ordinal
              )
            )
          }
        }
        else -> activationInfo?.let {
          // With no code, resultCode is not consulted: one Active item carries the activationInfo
          // text.
          arrayOf(
            MykLicenseInfoItemNative(
              licenseTypeNative.licenseType,
              MykLicenseStatusNative.Active.licenseStatus,
              it.text.encodeToByteArray(),
              0
            )
          )
        }.orEmpty()
      }.also {
        // This is cleared only after the array is built, so a non-null pendingLicenseInfo always
        // yields an array, possibly empty, and never null.
        pendingLicenseInfo = null
      }
    }
    return null
  }

  private external fun init(locatorPtr: Long)
  private external fun publishLicenseInfo()

  interface MykRegisterPartnerLicenseCallback {
    fun onSuccess(activationCode: ActivationCode)

    fun onError(error: ResultNative)
  }
}
