package com.dorrarex.platform.components.myk.core.domain.models

/**
 * Two captcha kinds: a text image or HCaptcha.
 */
public enum class CaptchaServiceType {
    TextImage,

    HCaptcha
}
