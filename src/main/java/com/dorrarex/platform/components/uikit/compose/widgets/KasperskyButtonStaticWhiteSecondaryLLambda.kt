/*
 * Draws a large secondary button by passing every parameter on to KasperskyButton, with colours
 * from staticWhiteSecondaryColors and the LargeButtonSize preset.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.core.LargeButtonSize
import app.core.staticWhiteSecondaryColors

/**
 * Large secondary button on the static white colour set; its colours come from
 * staticWhiteSecondaryColors.
 */
@Composable
fun KasperskyButtonStaticWhiteSecondaryL(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    // staticWhiteSecondaryColors runs on every composition. Arguments are positional, so
    // same-typed neighbours such as enabled and loading, or the two icons, must not be swapped.
    KasperskyButton(
        onClick,
        staticWhiteSecondaryColors(),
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
