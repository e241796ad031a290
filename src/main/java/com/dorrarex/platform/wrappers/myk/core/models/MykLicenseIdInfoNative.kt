package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class MykLicenseIdInfoNative(
    /** License activation code */
    val activationCode: String,

    /** License signed binding */
    val signedBinding: String,

    /** Saas info */
    val saasInfo: MykSaasInfoNative?
)
