package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import app.core.AppColors
import app.core.ScaleEffectProvider
import app.core.UiKitTypography

internal class NegativeButtonLabel(
    private val negativeButton: String
) : Function3<ScaleEffectProvider, Composer, Int, Unit> {
    /**
     * thisTextButton is ignored. The output depends only on negativeButton, typography and colors.
     */
    override fun invoke(thisTextButton: ScaleEffectProvider, `$composer`: Composer, changed: Int) {
        // Unless the composer is skipping with changed masked by 81 (0b1010001) equal to 16
        // (0b0010000), the label is drawn.
        if (((changed and 81) != 16 || !(`$composer` as ComposerImpl).skipping)) {
    val composerImpl = `$composer` as ComposerImpl
    composerImpl.startReplaceableGroup(-1152023942)
    val uiKitTypography = composerImpl.consume(LocalUiKitTypography) as UiKitTypography
    composerImpl.end(false)
    val bodyMSemiBold = uiKitTypography.bodyMSemiBold
    // The colors group is separate from the typography group. Both must be ended before Text.
    composerImpl.startReplaceableGroup(-703116517)
    val appColors = composerImpl.consume(LocalUiKitColors) as AppColors
    composerImpl.end(false)
    val buttonText = appColors.buttonText
    Text(negativeButton, null, buttonText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMSemiBold, `$composer`, 0, 0, 65530)
        } else {
    (`$composer` as ComposerImpl).skipToGroupEnd()
        }
    }
}
