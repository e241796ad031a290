/*
 * Builds an hCaptcha configuration from the site key and the current device state, then shows the
 * SDK's Compose captcha inside a box aligned to the top start. The theme follows system dark mode,
 * and the orientation follows the current configuration. Each response is passed to the caller's
 * callback unchanged.
 */
package com.dorrarex.platform.components.myk.auth.main.hcaptcha.ui

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalConfiguration
import com.hcaptcha.sdk.HCaptchaConfig
import com.hcaptcha.sdk.HCaptchaOrientation
import com.hcaptcha.sdk.HCaptchaSize
import com.hcaptcha.sdk.HCaptchaTheme
import com.hcaptcha.sdk.HCaptchaResponse as CaptchaResponse
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Modifier as ModifierCompanion

@Composable
fun HCaptchaDialog(
    siteKey: String,
    onHCaptchaResponse: (CaptchaResponse) -> Unit,
    modifier: Modifier2 = ModifierCompanion,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // A change to this value recomposes the block, so the config is rebuilt with the new
        // orientation.
        val config = LocalConfiguration.current

        // The config is rebuilt on every recomposition of this block, with diagnostic logging off.
        HCaptchaConfig
            .builder()
            .siteKey(siteKey)
            .diagnosticLog(false)
            .theme(if (isSystemInDarkTheme()) HCaptchaTheme.DARK else HCaptchaTheme.LIGHT)
            .orientation(
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) HCaptchaOrientation.LANDSCAPE
                else HCaptchaOrientation.PORTRAIT
            )
            .size(HCaptchaSize.NORMAL)
            .build()
            .also { hCaptchaConfig ->
                com.hcaptcha.sdk.HCaptchaCompose(hCaptchaConfig) { hCaptchaResponse ->
                    onHCaptchaResponse(hCaptchaResponse)
                }
            }
    }
}
