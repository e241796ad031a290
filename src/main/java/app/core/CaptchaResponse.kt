package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** A renewed captcha: the native result and the captcha image bytes, if any. */
class CaptchaResponse(val result: ResultNative, val captcha: ByteArray?) {
    val captchaBytes: ByteArray? get() = captcha
    val errorCode: ResultNative get() = result

    override fun toString(): String = "CaptchaResponse(result=$result, captcha=${captcha?.size})"
}
