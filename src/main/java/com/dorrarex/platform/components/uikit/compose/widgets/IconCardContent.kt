/*
 * Builds a card with a title, an optional description and a trailing icon. The shared settings go
 * to ContentWithCustomSlot, and IconContent fills the slot. iconColor defaults to
 * LocalContentColor.current, the content colour in effect at the call site. backgroundColor
 * defaults to the theme's card background. Both defaults are read when the call is composed.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

@Composable
fun ContentWithIcon(
    title: String,
    icon: Painter,
    modifier: Modifier = Modifier,
    description: String? = null,
    iconColor: Color = LocalContentColor.current,
    backgroundColor: Color = LocalUiKitColors.current.cardBackground,
    onCardClick: (() -> Unit)? = null
) {
    ContentWithCustomSlot(
        title = title,
        modifier = modifier,
        description = description,
        backgroundColor = backgroundColor,
        onCardClick = onCardClick
    ) {
        IconContent(
            icon = icon,
            iconColor = iconColor
        )
    }
}
