/*
 * Bridges Kotlin to a native licensing core: the constructor passes the locator pointer to native
 * `init`, and the public request methods call native functions and wrap their int return code with
 * `ResultNative.fromCode`. Native code later reports results through the `@Keep` handler methods.
 * Each working handler reads its pending listener field, clears it, converts the native model into
 * domain models and resumes that listener's continuation. The listener fields are shared state
 * with the caller, who must set the right one before the matching completion arrives; otherwise
 * the completion is dropped. Both successes and domain errors reach the continuation as
 * `Result.success(Result.success(value))`.
 */
package com.dorrarex.platform.wrappers.myk.core.license

import androidx.annotation.Keep

import com.dorrarex.platform.components.licensing.domain.models.licensing.SaasTier
import com.dorrarex.platform.components.myk.core.domain.models.ActivationCodeInfoResult.ResultCode as ActivationCodeInfoResultCode
import com.dorrarex.platform.components.myk.core.domain.models.CommercialLicenseInfoResult.ResultCode as CommercialLicenseInfoResultCode
import com.dorrarex.platform.components.myk.core.domain.models.LicenseIdInfoResult.ResultCode as LicenseIdInfoResultCode
import com.dorrarex.platform.components.myk.core.domain.models.MykLicenseStatus
import com.dorrarex.platform.wrappers.NativeContext
import com.dorrarex.platform.wrappers.myk.core.models.MykActivationCodeInfoNative
import com.dorrarex.platform.wrappers.myk.core.models.MykCommercialLicenseInfoNative
import com.dorrarex.platform.wrappers.myk.core.models.MykLicenseIdInfoNative
import com.dorrarex.platform.wrappers.myk.core.models.MykPremiumSupportContact2Native
import com.dorrarex.platform.wrappers.myk.core.models.MykPremiumSupportContactNative
import com.dorrarex.platform.wrappers.myk.core.models.MykSaasLicenseInfoNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

import app.core.ActivationCode
import app.core.ActivationCodeError
import app.core.SignedBinding
import app.core.ActivationCodeInfoListener
import app.core.ActivationCodeInfoNativeResult
import app.core.ActivationCodeInfoSuccess
import app.core.ActivationUrlResult
import app.core.CommercialLicenseInfoError
import app.core.CommercialLicensesListener
import app.core.LicenseDate
import app.core.LicenseIdInfoError
import app.core.LicenseIdInfoListener
import app.core.LicenseIdInfoNativeResult
import app.core.LicenseIdInfoSuccess
import app.core.LicenseInfoSuccess
import app.core.LicenseTierInfo
import app.core.LocatorModule
import app.core.Logger
import app.core.MykActivationCodeInfo
import app.core.MykCommercialLicenseInfo
import app.core.MykLicenseIdInfo
import app.core.MykLicenseLimitations
import app.core.SaasInfo
import app.core.SignedBindingError
import app.core.SignedBindingListener
import app.core.isConnectionError
import app.core.mapActivationCodeInfoResultCode
import app.core.mapLicenseType
import app.core.mapSignedBindingResultCode

class MykLicenseWrapper(
    module: LocatorModule,
) : NativeContext() {
    init {
        // `require` throws `IllegalArgumentException` on a zero locator before native `init` runs,
        // so the native side never receives a null pointer.
        require(module.locatorPtr != 0L)
        init(module.locatorPtr)
    }

    private external fun init(locatorNative: Long)

    @Keep
    private var premiumSupportContactsControllerPtr: Long = 0

    fun requestCommercialLicenseInfoByActivationCode() =
        ResultNative.fromCode(requestCommercialLicenseInfoByActivationCodeNative(null))

    /**
     * Calls the second native variant with an `appId` of 0. Its results arrive in
     * `onRequestCommercialLicensesComplete`, which needs `commercialLicensesCallback` to be set
     * first.
     */
    fun requestCommercialLicenses() = ResultNative.fromCode(requestCommercialLicensesNative2(0))

    fun requestCommercialLicenseInfoByLicenseId() =
        ResultNative.fromCode(requestCommercialLicenseInfoByLicenseIdNative(null))

    /**
     * Completion comes back through `onRequestUserLicenseSignedBindingV3Complete`, which reads
     * `signedBindingCallback`.
     */
    fun requestUserLicenseSignedBindingV3(activationCode: String) =
        ResultNative.fromCode(requestUserLicenseSignedBindingV3Native(activationCode))

    private external fun requestCommercialLicenseInfoByActivationCodeNative(activationCode: String?): Int

    private external fun requestCommercialLicensesNative2(appId: Int): Int

    private external fun requestCommercialLicenseInfoByLicenseIdNative(licenseId: String?): Int

    private external fun requestUserLicenseSignedBindingV3Native(activationCode: String): Int

    @Keep
    private fun onRequestCommercialLicensesComplete(
        result: Int,
        licenseInfos: Array<MykCommercialLicenseInfoNative>
    ) {
        // If no listener is pending, the whole native result, including `licenseInfos`, is
        // ignored.
        commercialLicensesCallback?.let { callback ->
            val resultNative = ResultNative.fromCode(result)
            val request = callback
            Logger.log(TAG, "MykLicenseRepositoryImpl::requestCommercialLicenses native: $resultNative, licenseInfo: ${licenseInfos.toList()}")
            // The field is cleared before the continuation resumes. A repeated native completion
            // then finds null and resumes nothing, so a continuation is never resumed twice from
            // here.
            commercialLicensesCallback = null
            // Any code other than OK discards `licenseInfos` and produces an error:
            // `NoConnectionError` when `isConnectionError` says so, and `GeneralError` for
            // everything else.
            val mappedResult = if (resultNative != ResultNative.OK) {
                val code = if (isConnectionError(resultNative)) {
                    CommercialLicenseInfoResultCode.NoConnectionError
                } else {
                    CommercialLicenseInfoResultCode.GeneralError
                }
                val error = CommercialLicenseInfoError(code)
                Logger.log(TAG, "MykLicenseRepositoryImpl::requestCommercialLicenses error result: $error")
                error
            } else {
                // Each native entry maps to one `MykCommercialLicenseInfo` in the same order. An
                // empty array gives a success with an empty list, not an error.
                LicenseInfoSuccess(
                    licenseInfos.map { licenseInfo ->
                        val licenseId = licenseInfo.licenseId
                        val activationCode = licenseInfo.activationCode
                        val signedBinding = licenseInfo.signedBinding
                        val saasInfo = licenseInfo.saasInfo?.let { saas ->
                            SaasInfo(
                                when (saas.tier) {
                                    1 -> SaasTier.Personal
                                    2 -> SaasTier.Family
                                    3 -> SaasTier.Free
                                    else -> SaasTier.NotDefined
                                }
                            )
                        }
                        val licenseType = mapLicenseType(licenseInfo.licenseType)
                        val activated = licenseInfo.isActivated
                        val expirationTime = LicenseDate.of(licenseInfo.expirationTime)
                        val saleType = licenseInfo.saleType
                        // Missing limitations or unified info stay null instead of being filled
                        // with defaults.
                        val limitations = licenseInfo.licenseLimitations?.let {
                            MykLicenseLimitations(it.activationsCount, it.activationsLimit)
                        }
                        val unifiedInfo = licenseInfo.unifiedApplicationLicenseInfo?.let {
                            LicenseTierInfo(it.tier, it.licenseObjectTierId, it.isAccountBased, it.ownerId)
                        }
                        // The arguments are positional, so they must follow the constructor's
                        // parameter order. Here `limitations` comes before `saleType`, which is
                        // the reverse of the order they were read above.
                        MykCommercialLicenseInfo(
                            licenseId,
                            ActivationCode(activationCode),
                            SignedBinding(signedBinding),
                            saasInfo,
                            licenseType,
                            activated,
                            expirationTime,
                            limitations,
                            saleType,
                            unifiedInfo
                        )
                    }
                )
            }
            // The continuation receives a Result that wraps the domain result.
            request.continuation.resumeWith(Result.success(Result.success(mappedResult)))
        }
    }

    internal var commercialLicensesCallback: CommercialLicensesListener? = null

    @Keep
    private fun onRequestUserLicenseSignedBindingV3Complete(
        result: Int,
        signedBinding: String?,
        licenseOwnerMaskedEmail: String?
    ) {
        signedBindingCallback?.let { callback ->
            val resultNative = ResultNative.fromCode(result)
            val request = callback
            // The binding itself is never logged; the log only shows whether one was present.
            val loggedBinding = if (signedBinding != null) "<hidden>" else null
            Logger.log(TAG, "MykLicenseRepositoryImpl::requestUserLicenseSignedBinding native: $resultNative, binding: $loggedBinding, licenseOwnerMaskedEmail: $licenseOwnerMaskedEmail")
            signedBindingCallback = null
            val continuation = request.continuation
            // Success needs both an OK code and a non-null binding. For example, OK with a null
            // binding falls to the error branch with `mapSignedBindingResultCode(OK)`.
            if (resultNative == ResultNative.OK && signedBinding != null) {
                // A missing masked email becomes an empty string, so `ActivationUrlResult` always
                // gets a non-null value.
                val mappedResult = ActivationUrlResult(signedBinding, licenseOwnerMaskedEmail ?: "")
                continuation.resumeWith(Result.success(Result.success(mappedResult)))
            } else {
                val error = SignedBindingError(mapSignedBindingResultCode(resultNative))
                Logger.log(TAG, "MykLicenseRepositoryImpl::requestLicenseIdInfo result: $error")
                // A domain error is still wrapped as a double success, so the caller tells
                // outcomes apart by the inner type rather than by a failed `Result`.
                continuation.resumeWith(Result.success(Result.success(error)))
            }
        }
    }

    internal var signedBindingCallback: SignedBindingListener? = null

    @Keep
    private fun onRequestUserLicenseSignedBindingComplete(
        result: Int,
        signedBinding: String?
    ) {
    }

    @Keep
    private fun onUcpActivationCodeInfoRequestCompleted(result: Int, info: MykActivationCodeInfoNative?) {
        // Same pending-listener pattern: a null `activationCodeInfoCallback` means the completion
        // is dropped, and the field is cleared before resuming.
        activationCodeInfoCallback?.let { callback ->
            val resultNative = ResultNative.fromCode(result)
            val nativeResult = ActivationCodeInfoNativeResult(resultNative, info)
            val request = callback
            activationCodeInfoCallback = null
            Logger.log(TAG, "MykLicenseRepositoryImpl::requestActivationCodeInfo native: $nativeResult")
            val continuation = request.continuation
            // The branch depends on whether `info` is present, not on `result`. A non-OK code that
            // comes with `info` still yields `ActivationCodeInfoSuccess`.
            if (info != null) {
                val activationCount = info.activationCount
                val activationLimit = info.activationLimit
                val expirationDate = LicenseDate.of(info.expirationDate)
                val licenseType = mapLicenseType(info.licenseType)
                // Native statuses 1 to 4 map to Active, Expired, Blocked and Paused. For example,
                // 2 gives Expired, and 0 or 7 give `None`.
                val status = when (info.licenseStatus) {
                    1 -> MykLicenseStatus.Active
                    2 -> MykLicenseStatus.Expired
                    3 -> MykLicenseStatus.Blocked
                    4 -> MykLicenseStatus.Paused
                    else -> MykLicenseStatus.None
                }
                val activationCodeInfo = MykActivationCodeInfo(
                    activationCount,
                    activationLimit,
                    expirationDate,
                    licenseType,
                    status,
                    info.isCompatibleWithService,
                    info.isActive,
                    info.inUserAccount
                )
                continuation.resumeWith(Result.success(Result.success(ActivationCodeInfoSuccess(activationCodeInfo))))
            } else {
                // Without `info`, the error code is derived from the native result alone through
                // `mapActivationCodeInfoResultCode`.
                val code = mapActivationCodeInfoResultCode(resultNative)
                Logger.log(TAG, "MykLicenseRepositoryImpl::requestActivationCodeInfo result: $code")
                continuation.resumeWith(Result.success(Result.success(ActivationCodeError(code))))
            }
        }
    }

    internal var activationCodeInfoCallback: ActivationCodeInfoListener? = null

    @Keep
    private fun onUcpLicenseIdInfoRequestCompleted(result: Int, info: MykLicenseIdInfoNative?) {
        // Uses the same handling as the activation-code handler: read `licenseIdInfoCallback`,
        // clear it, then resume its continuation exactly once.
        licenseIdInfoCallback?.let { callback ->
            val resultNative = ResultNative.fromCode(result)
            val nativeResult = LicenseIdInfoNativeResult(resultNative, info)
            val request = callback
            Logger.log(TAG, "MykLicenseRepositoryImpl::requestLicenseIdInfo native: $nativeResult")
            licenseIdInfoCallback = null
            val continuation = request.continuation
            // As above, having `info` decides success regardless of the result code. Tiers use the
            // same 1/2/3 mapping as the commercial-license path.
            if (info != null) {
                val activationCode = info.activationCode
                val signedBinding = info.signedBinding
                val saasInfo = info.saasInfo?.let { saas ->
                    SaasInfo(
                        when (saas.tier) {
                            1 -> SaasTier.Personal
                            2 -> SaasTier.Family
                            3 -> SaasTier.Free
                            else -> SaasTier.NotDefined
                        }
                    )
                }
                val licenseIdInfo = MykLicenseIdInfo(activationCode, signedBinding, saasInfo)
                continuation.resumeWith(Result.success(Result.success(LicenseIdInfoSuccess(licenseIdInfo))))
            } else {
                // The checks are ordered, so the connection test runs first. A `NotFound` code
                // that is not a connection error gives `UserLicenseNotFound`, and any other code
                // gives `GeneralError`.
                val code = when {
                    isConnectionError(resultNative) -> LicenseIdInfoResultCode.NoConnectionError
                    resultNative == ResultNative.NotFound -> LicenseIdInfoResultCode.UserLicenseNotFound
                    else -> LicenseIdInfoResultCode.GeneralError
                }
                Logger.log(TAG, "MykLicenseRepositoryImpl::requestLicenseIdInfo result: $code")
                continuation.resumeWith(Result.success(Result.success(LicenseIdInfoError(code))))
            }
        }
    }

    internal var licenseIdInfoCallback: LicenseIdInfoListener? = null

    @Keep
    private fun onPremiumServicesContactsRequestCompleted(
        result: Int,
        contacts: Array<MykPremiumSupportContactNative>
    ) {
        // The received contacts are not used; the only effect is resetting the controller pointer
        // to 0.
        premiumSupportContactsControllerPtr = 0
    }

    @Keep
    private fun onPremiumServicesContactsRequestCompleted2(
        result: Int,
        contacts: Array<MykPremiumSupportContact2Native>,
        phonePin: String?
    ) {
        // Same as the first variant: the contacts and `phonePin` are ignored and only the pointer
        // is reset to 0.
        premiumSupportContactsControllerPtr = 0
    }

    @Keep
    private fun onRequestSaasLicensesComplete(
        result: Int,
        licenseInfo: Array<MykSaasLicenseInfoNative?>
    ) {
    }

    companion object {
        /**
         * The shared log tag used by every `Logger.log` call in this class.
         */
        private const val TAG = "[Myk.Core]"
    }
}
