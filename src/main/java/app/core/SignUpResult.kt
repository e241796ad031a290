package app.core

import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.myk.core.session.SignUpSessionNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** A created sign-up session (or why none was), with the captcha it starts with and the captcha services it accepts. */
class SignUpResult(
    val result: ResultNative,
    val captcha: ByteArray? = null,
    val captchaServices: List<CaptchaServiceInternalNative> = emptyList(),
    val session: SignUpSessionNative? = null,
) {
    val resultCode: ResultNative get() = result
    val nativeSession: SignUpSessionNative? get() = session

    override fun toString(): String = "SignUpResult(result=$result, captcha=${captcha?.size}, captchaServices=$captchaServices, session=$session)"
}
