package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import app.core.AppColors
import app.core.ScaleEffectProvider
import app.core.UiKitTypography

internal class PositiveButtonLabel(
    private val positiveButton: String
) : Function3<ScaleEffectProvider, Composer, Int, Unit> {
    /**
     * thisTextButton is not used. Only the label string, typography and button color matter.
     */
    override fun invoke(thisTextButton: ScaleEffectProvider, `$composer`: Composer, changed: Int) {
        // The body is skipped only if the composer is skipping and changed masked with 81
        // (0b1010001) equals 16 (0b0010000).
        if (((changed and 81) != 16 || !(`$composer` as ComposerImpl).skipping)) {
    val composerImpl = `$composer` as ComposerImpl
    composerImpl.startReplaceableGroup(-1152023942)
    val uiKitTypography = composerImpl.consume(LocalUiKitTypography) as UiKitTypography
    composerImpl.end(false)
    val bodyMSemiBold = uiKitTypography.bodyMSemiBold
    // The color lookup has its own group, closed before Text, just like the typography group
    // above.
    composerImpl.startReplaceableGroup(-703116517)
    val appColors = composerImpl.consume(LocalUiKitColors) as AppColors
    composerImpl.end(false)
    val buttonText = appColors.buttonText
    Text(positiveButton, null, buttonText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMSemiBold, `$composer`, 0, 0, 65530)
        } else {
    (`$composer` as ComposerImpl).skipToGroupEnd()
        }
    }
}
