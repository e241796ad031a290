/*
 * Keep-annotated holder pairing a captcha type string with an optional hCaptcha site key.
 */
package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class CaptchaServiceInternalNative(
    val type: String,
    val hCaptchaSiteKey: String?,
)
