/*
 * Paints backgroundColor behind content in a Box sized by the caller's modifier. The background
 * modifier comes before the content, so the content draws on top of it.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.stories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun StoryWidget(
    modifier: Modifier,
    backgroundColor: Color = Color(0L),
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .background(backgroundColor)
    ) {
        content.invoke()
    }
}
