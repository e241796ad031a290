/*
 * Builds a card with a leading image, a title, an optional description and a trailing icon. The
 * start image and its optional ColorFilter go directly to ContentWithCustomSlot, while
 * EndIconContent draws the end icon in the slot, tinted with iconColor.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

@Composable
fun ContentWithStartImageAndEndIcon(
    title: String,
    startImage: Painter,
    endIcon: Painter,
    modifier: Modifier = Modifier,
    description: String? = null,
    startImageColorFilter: ColorFilter? = null,
    iconColor: Color = LocalContentColor.current,
    backgroundColor: Color = LocalUiKitColors.current.cardBackground,
    onCardClick: (() -> Unit)? = null
) {
    // startImageColorFilter defaults to null and is forwarded as is. It is kept separate from
    // iconColor, which reaches only EndIconContent, so the two images can be coloured
    // independently.
    ContentWithCustomSlot(
        title = title,
        modifier = modifier,
        description = description,
        startImage = startImage,
        startImageColorFilter = startImageColorFilter,
        backgroundColor = backgroundColor,
        onCardClick = onCardClick
    ) {
        EndIconContent(
            endIcon = endIcon,
            iconColor = iconColor
        )
    }
}
