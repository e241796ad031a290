/*
 * Five failure codes for an account existence check, covering credentials, captcha and
 * connectivity.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class `MykAccountExistenceResult$ResultCode` {
    GeneralError,
    BadCredentials,
    CaptchaGeneralError,
    WrongCaptcha,
    NoConnectionError
}
