package app.core

import com.dorrarex.platform.wrappers.myk.core.models.MykLicenseIdInfoNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** The native answer to a licence id information request, as logged. */
data class LicenseIdInfoNativeResult(val result: ResultNative, val info: MykLicenseIdInfoNative?)
