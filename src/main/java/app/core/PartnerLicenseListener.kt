package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** Told how registering a partner licence ended. */
interface PartnerLicenseListener {
    fun onRegisterPartnerLicenseError(error: ResultNative)

    fun onRegisterPartnerLicenseSuccess(activationCode: String)
}
