/*
 * Draws a medium button by forwarding every parameter to KasperskyButton with MediumButtonSize and
 * a fixed style. Apart from the size, it is the same as the large danger secondary button.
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
 * Medium danger secondary button: the danger fill at alpha 0.16 with danger text.
 */
@Composable
fun KasperskyButtonDangerSecondaryM(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    // The fill is danger with its alpha set to 0.16, and the text uses colors.error. Both style
    // values are copied from the large variant, so the two files must change together to stay
    // consistent.
    KasperskyButton(
        onClick,
        TextStyleConfig(UiKitTheme.colors.danger.copy(alpha = 0.16f), UiKitTheme.colors.disabledContainer, UiKitTheme.colors.error, UiKitTheme.colors.disabledContent, null),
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
