/*
 * Groups a result code, the available captcha services and an optional sign-in session. It defines
 * no equality, hashing or copying of its own, so instances compare by identity.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

public class CaptchaScreenState(
    public val resultCode: ResultNative,
    public val captchaServices: List<CaptchaServiceInternalNative>,
    captchaSession: SignInSession?,
) {
    /**
     * Exposed as SignInSession.
     */
    public val captchaSession: SignInSession? = captchaSession
}
