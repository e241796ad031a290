/*
 * Draws a card's trailing icon as a Material 3 Icon tinted with iconColor. The null
 * contentDescription makes accessibility services treat it as decorative.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
internal fun EndIconContent(
    endIcon: Painter,
    iconColor: Color
) {
    Icon(
        painter = endIcon,
        tint = iconColor,
        contentDescription = null
    )
}
