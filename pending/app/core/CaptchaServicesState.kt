package app.core

import com.dorrarex.platform.components.myk.core.data.SignUpSessionImpl
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

class CaptchaServicesState(
	val resultCode: ResultNative,
	val captchaServices: List<CaptchaService2>,
	captchaSession: SignUpSessionImpl
) : ComponentFactory2() {
	/**
	 * The session is exposed only through the SignUpSession type.
	 */
	val captchaSession: SignUpSession = captchaSession
}
