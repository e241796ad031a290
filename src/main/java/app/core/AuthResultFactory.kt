/*
 * Wraps the top-level result builders so callers get an AuthResult with converted captcha
 * services.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** A session step's result for a session that could not be created. */
object AuthResultFactory {
    fun create(resultCode: ResultNative, captchaServices: List<CaptchaServiceInternalNative>): AuthResult =
        result(resultCode, captchaServices)

    /**
     * Null captcha bytes fall back to the plain result builder, the same as create.
     */
    fun createWithCaptcha(resultCode: ResultNative, captchaServices: List<CaptchaServiceInternalNative>, captcha: ByteArray?): AuthResult =
        if (captcha != null) resultWithCaptcha(resultCode, captchaServices, captcha) else result(resultCode, captchaServices)
}
