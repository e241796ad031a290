/*
 * Bridges a native regions callback to a suspended caller. handleRegionsResult logs the raw
 * result, turns a NativeError into RegionsRequestFailed and a SuccessWithRegions into
 * RegionsRequestSucceeded, and resumes the held continuation with that value. In the success case,
 * each region keeps its country code, and each locale keeps its string and gets its native status
 * mapped to MykLocaleStatus.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.MykLocaleStatus
import com.dorrarex.platform.wrappers.myk.core.models.MykLocaleNative
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class MykRegionResponseHandler(cont: CancellableContinuation<Result<RegionsRequestResult>>) : RegionResponseListener {
    val cont: CancellableContinuation<Result<RegionsRequestResult>> = cont

    override fun handleRegionsResult(result: MykRegionsResult) {
        Logger.log("[Myk.Core]", "MykRegionRepositoryImpl::requestAvailableRegions native: $result")

        // This when is used as an expression with no else branch, so the compiler requires
        // NativeError and SuccessWithRegions to cover every MykRegionsResult.
        val cleanResult = when (result) {
            is NativeError -> {
                val error = result.error
                // Network errors become NoConnectionRegionsError without a code. All other errors keep
                // their error code.
                val errorInfo = if (error.isNetworkError()) NoConnectionRegionsError else UnknownRegionsError(error.code)
                Logger.log("[Myk.Core]", "MykRegionRepositoryImpl::requestAvailableRegions error result: $errorInfo")
                RegionsRequestFailed(errorInfo)
            }

            is SuccessWithRegions -> RegionsRequestSucceeded(
                regions = result.regions.map { r ->
                    MykRegion(
                        countryCode = r.countryCode,
                        languages = r.localeInfos.map { l ->
                            val locale = l.locale
                            // Each native status maps to the MykLocaleStatus of the same name.
                            // There is no else branch, so a new native status will not compile
                            // until it is mapped here.
                            val status = when (l.statusNative) {
                                MykLocaleNative.StatusNative.Disallowed -> MykLocaleStatus.Disallowed
                                MykLocaleNative.StatusNative.AllowedWithRestrictions ->
                                    MykLocaleStatus.AllowedWithRestrictions

                                MykLocaleNative.StatusNative.Allowed -> MykLocaleStatus.Allowed
                            }
                            MykRegionLanguage(locale, status)
                        },
                    )
                },
            )
        }

        // Errors are delivered as Result.success too. Callers tell them apart by RegionsRequestFailed.
        cont.resume(Result.success(cleanResult))
    }
}
