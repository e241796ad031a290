/*
 * Previews the full CaptchaScreen on a tablet-sized device inside UiKitTheme, driven by a
 * component that captchaComponent builds from a fixed sample state.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import app.core.CaptchaState
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Preview(device = Devices.TABLET)
@Composable
fun CaptchaScreenPreviewTabletPreview() {
    UiKitTheme {
        // Unlike the phone preview, this one goes through CaptchaScreen and a component. What
        // appears therefore follows what that component derives from the sample state.
        CaptchaScreen(
            component = captchaComponent(
                CaptchaState(
                    isLoading = false,
                    bitmap = null,
                    error = CaptchaState.Error.CaptchaError,
                    captcha = "A",
                )
            )
        )
    }
}
