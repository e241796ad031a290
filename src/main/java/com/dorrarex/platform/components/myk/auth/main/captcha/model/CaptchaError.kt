/*
 * Lists the two captcha error kinds, CannotVerify and CodeIncorrect.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.model

enum class CaptchaError {
    CannotVerify, CodeIncorrect;
}
