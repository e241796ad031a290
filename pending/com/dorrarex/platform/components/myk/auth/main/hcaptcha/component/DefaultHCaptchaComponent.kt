package com.dorrarex.platform.components.myk.auth.main.hcaptcha.component

import androidx.compose.runtime.Composable
import app.core.BaseListener3
import app.core.CaptchaResponse
import app.core.ContentOwner
import app.core.Modifier2
import com.dorrarex.platform.components.myk.auth.main.hcaptcha.ui.HCaptchaDialog

/**
 * ContentOwner members are forwarded to componentContext. siteKey and the callback pass unchanged
 * to HCaptchaDialog on every render.
 */
class DefaultHCaptchaComponent(
    componentContext: ContentOwner,
    private val siteKey: String,
    private val onHCaptchaResponse: (CaptchaResponse) -> Unit,
) : BaseListener3, ContentOwner by componentContext {

    @Composable
    override fun Render(modifier: Modifier2) {
        HCaptchaDialog(
            modifier = modifier,
            siteKey = siteKey,
            onHCaptchaResponse = onHCaptchaResponse
        )
    }

}
