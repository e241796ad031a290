/*
 * Wraps the hCaptcha dialog as a renderable component. It keeps the site key and response
 * callback, takes its context members from the supplied component context by delegation, and on
 * render passes both, with the caller's modifier, unchanged to HCaptchaDialog.
 */
package com.dorrarex.platform.components.myk.auth.main.hcaptcha.component

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.common.ui.ComposeComponent as BaseListener3
import com.hcaptcha.sdk.HCaptchaResponse as CaptchaResponse
import com.arkivanov.decompose.ComponentContext as ContentOwner
import androidx.compose.ui.Modifier as Modifier2
import com.dorrarex.platform.components.myk.auth.main.hcaptcha.ui.HCaptchaDialog

class DefaultHCaptchaComponent(
    componentContext: ContentOwner,
    private val siteKey: String,
    private val onHCaptchaResponse: (CaptchaResponse) -> Unit,
) : BaseListener3, ContentOwner by componentContext {

    @Composable
    override fun Render(modifier: Modifier2) {
        // The callback is handed straight through, so each response reaches the caller as is.
        HCaptchaDialog(
            modifier = modifier,
            siteKey = siteKey,
            onHCaptchaResponse = onHCaptchaResponse
        )
    }

}
