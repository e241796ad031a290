/*
 * Builds a text-only card by forwarding title, optional description, background and card click to
 * ContentWithCustomSlot. Unlike the other ContentWith variants, it passes no trailing slot lambda.
 * backgroundColor defaults to the theme's card background, read when the call is composed.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

@Composable
fun ContentWithText(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    backgroundColor: Color = LocalUiKitColors.current.cardBackground,
    onCardClick: (() -> Unit)? = null
) {
    ContentWithCustomSlot(
        title = title,
        modifier = modifier,
        description = description,
        backgroundColor = backgroundColor,
        onCardClick = onCardClick
    )
}
