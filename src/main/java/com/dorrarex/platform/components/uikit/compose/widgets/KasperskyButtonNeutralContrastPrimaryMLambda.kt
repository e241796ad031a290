/*
 * Renders a medium neutral contrast primary button. Every caller parameter is forwarded unchanged
 * to KasperskyButton, which also receives a four-colour TextStyleConfig built from theme colours
 * and MediumButtonSize.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.core.MediumButtonSize
import app.core.TextStyleConfig
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Medium neutral contrast primary button. The disabled fill is the contrast fill at 30% opacity.
 */
@Composable
fun KasperskyButtonNeutralContrastPrimaryM(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    // This colour config is built inline exactly as in the large variant, so a colour change must
    // be made in both. Arguments are positional and must follow KasperskyButton's parameter order.
    KasperskyButton(
        onClick,
        TextStyleConfig(UiKitTheme.colors.fillContrast, UiKitTheme.colors.fillContrast.copy(alpha = 0.3f), UiKitTheme.colors.contentOnFill, UiKitTheme.colors.contentOnFill),
        modifier,
        MediumButtonSize,
        enabled,
        loading,
        startIcon,
        endIcon,
        iconTint,
        text,
    )
}
