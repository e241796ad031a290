package app.core

import app.core.SignInSession
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

public class CaptchaScreenState(
    public val resultCode: ResultNative,
    public val captchaServices: List<CaptchaServiceType>,
    session: SignInSession?,
) : ComponentFactory() {
    /**
     * Exposed as SessionSource, so callers see only that type of the session.
     */
    public val session: SessionSource? = session
}
