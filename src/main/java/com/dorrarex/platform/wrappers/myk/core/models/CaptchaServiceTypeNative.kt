/*
 * Maps each captcha variant to its string tag; for example, HCaptcha.type is "hCaptcha".
 */
package com.dorrarex.platform.wrappers.myk.core.models

enum class CaptchaServiceTypeNative(val type: String) {
    TextImage("textImage"),
    HCaptcha("hCaptcha");
}
