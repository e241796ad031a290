/*
 * Draws a large filled button by forwarding all caller arguments to KasperskyButton with
 * LargeButtonSize and colours from UiKitTheme. Unlike the ghost variants, the config also gives
 * the fill a separate disabled colour: fillPrimary pairs with disabledContainer, as contentOnFill
 * pairs with disabledContent.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.core.LargeButtonSize
import app.core.TextStyleConfig
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Large main primary button: the kit's filled accent button.
 */
@Composable
fun kasperskyButtonMainPrimaryL(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    // The colour config is passed second, before modifier, so this call follows KasperskyButton's
    // parameter order rather than this function's own order.
    KasperskyButton(
        onClick,
        TextStyleConfig(UiKitTheme.colors.fillPrimary, UiKitTheme.colors.disabledContainer, UiKitTheme.colors.contentOnFill, UiKitTheme.colors.disabledContent),
        modifier,
        LargeButtonSize,
        enabled,
        loading,
        startIcon,
        endIcon,
        iconTint,
        text,
    )
}
