package app.core

import com.dorrarex.platform.components.myk.core.domain.models.MykLocaleStatus
import com.dorrarex.platform.wrappers.myk.core.models.MykLocaleNative
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Turns the native region response into a MykInitializeResult and resumes the waiting continuation
 * with it.
 */
class MykRegionResponseHandler(cont: CancellableContinuation<Result<MykInitializeResult>>) : RegionResponseListener {
    val cont: CancellableContinuation<Result<MykInitializeResult>> = cont

    fun handleRegionsResult(result: MykRegionsResult) {
        Logger.log("[Myk.Core]", "MykRegionRepositoryImpl::requestAvailableRegions native: $result")

        val cleanResult = when (result) {
            is NativeError -> {
                val error = result.error
                // Network errors become NetworkErrorInfo without a code. All other errors keep
                // their error code.
                val errorInfo = if (error.isNetworkError()) NetworkErrorInfo else CodeErrorInfo(error.code)
                Logger.log("[Myk.Core]", "MykRegionRepositoryImpl::requestAvailableRegions error result: $errorInfo")
                MykInitializeResult.ErrorResult(errorInfo)
            }

            is SuccessWithRegions -> MykInitializeResult.RegionsResult(
                regions = result.regions.map { r ->
                    RegionInfo(
                        countryCode = r.countryCode,
                        localeInfos = r.localeInfos.map { l ->
                            val locale = l.locale
                            // The when must be exhaustive, so a new native status value stops
                            // compilation here until it is mapped.
                            val status = when (l.statusNative) {
                                MykLocaleNative.StatusNative.Disallowed -> MykLocaleStatus.Disallowed
                                MykLocaleNative.StatusNative.AllowedWithRestrictions ->
                                    MykLocaleStatus.AllowedWithRestrictions

                                MykLocaleNative.StatusNative.Allowed -> MykLocaleStatus.Allowed
                            }
                            LocaleInfo(locale, status)
                        },
                    )
                },
            )
        }

        // Errors are delivered as Result.success too. Callers tell them apart by ErrorResult.
        cont.resume(Result.success(cleanResult))
    }
}
