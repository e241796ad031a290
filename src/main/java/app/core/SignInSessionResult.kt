package app.core

import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.myk.core.session.SignInSessionNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** A created sign-in session (or why none was), with the captcha it starts with and the captcha services it accepts. */
class SignInSessionResult(
    val result: ResultNative,
    val captcha: ByteArray? = null,
    val captchaServices: List<CaptchaServiceInternalNative> = emptyList(),
    val session: SignInSessionNative? = null,
) {
    val resultCode: ResultNative get() = result
    val nativeSession: SignInSessionNative? get() = session
    val captchaTypes: List<String> get() = captchaServices.map { it.type }

    override fun toString(): String = "SignInSessionResult(result=$result, captcha=${captcha?.size}, captchaServices=$captchaServices, session=$session)"
}
