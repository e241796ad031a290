/*
 * Internal helper that draws a Material 3 Icon from the given painter, tinted with iconColor. It
 * has no contentDescription, so the icon is treated as decorative.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
internal fun IconContent(
    icon: Painter,
    iconColor: Color
) {
    Icon(
        painter = icon,
        tint = iconColor,
        contentDescription = null
    )
}
