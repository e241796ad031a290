/*
 * Builds the small common secondary button. It uses the same theme colours as the default-size
 * variant but passes MediumButtonSize, so only the size object given to the shared button differs.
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
 * Common secondary button of the small (medium) size: primary text on the card background.
 */
@Composable
fun KasperskyButtonCommonSecondaryRegularSmall(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    // Arguments go by position in the shared button's parameter order. enabled, loading, both
    // icons, the tint and the text are forwarded untouched.
    KasperskyButton(
        onClick,
        TextStyleConfig(UiKitTheme.colors.cardBackground, UiKitTheme.colors.disabledContainer, UiKitTheme.colors.textPrimary, UiKitTheme.colors.disabledContent),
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
