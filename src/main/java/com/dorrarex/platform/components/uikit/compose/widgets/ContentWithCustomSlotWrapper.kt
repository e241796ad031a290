/*
 * Public entry for the card row. Colors and text styles the caller leaves out are taken from
 * LocalUiKitColors and LocalUiKitTypography. Everything is wrapped in a Box painted with
 * backgroundColor, and every display argument is passed on to ContentWithCustomSlotBody.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

/**
 * Card row: the title (after an optional start image) and the optional description on the left,
 * the custom content slot on the right. The row takes a click only when onCardClick is given.
 */
@Composable
fun ContentWithCustomSlot(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    startImage: Painter? = null,
    startImageColorFilter: ColorFilter? = null,
    titleTextColor: Color = LocalUiKitColors.current.textPrimary,
    descriptionTextColor: Color = LocalUiKitColors.current.textSecondary,
    titleTextStyle: TextStyle = LocalUiKitTypography.current.bodyLRegular,
    descriptionTextStyle: TextStyle = LocalUiKitTypography.current.footNoteRegular,
    backgroundColor: Color = LocalUiKitColors.current.cardBackground,
    onCardClick: (() -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    // Background comes before clickable, so the click area covers the painted background. With
    // onCardClick null only plain Modifier is added, which leaves the row without click handling.
    Box(
        modifier
            .background(backgroundColor)
            .then(if (onCardClick != null) Modifier.clickable(onClick = { onCardClick() }) else Modifier)
    ) {
        // The arguments follow ContentWithCustomSlotBody's positional order, which is alphabetical
        // after content. Several share a type (Color, TextStyle), so swapping two of them would
        // still compile.
        ContentWithCustomSlotBody(
            content,
            description,
            descriptionTextColor,
            descriptionTextStyle,
            startImage,
            startImageColorFilter,
            title,
            titleTextColor,
            titleTextStyle
        )
    }
}
