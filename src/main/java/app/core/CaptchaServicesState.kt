/*
 * Groups a native result code, the available captcha services and an optional sign-up session.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

class CaptchaServicesState(
	val resultCode: ResultNative,
	val captchaServices: List<CaptchaServiceInternalNative>,
	captchaSession: SignUpSession?
) {
	val captchaSession: SignUpSession? = captchaSession
}
