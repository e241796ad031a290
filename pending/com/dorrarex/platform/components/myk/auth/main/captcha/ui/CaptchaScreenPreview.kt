/*
 * Shows an IDE preview of InnerCaptchaScreen inside UiKitTheme. It uses a fixed sample state that
 * is not loading, has no bitmap and holds one entered character.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.core.CaptchaState
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Preview
@Composable
fun CaptchaScreenPreview() {
    UiKitTheme {
        // state.error is set to a captcha error, but the separate isCaptchaError flag is false and
        // the error text is empty. The callbacks and content are left out, so InnerCaptchaScreen
        // must supply defaults for them.
        InnerCaptchaScreen(
            modifier = Modifier,
            state = CaptchaState(
                isLoading = false,
                bitmap = null,
                error = CaptchaState.Error.CaptchaError,
                captcha = "A"
            ),
            captcha = "A",
            showDownloadError = false,
            isCaptchaError = false,
            captchaErrorText = "",
        )
    }
}
