package com.dorrarex.petka.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.lerp
import app.core.ShimmerData
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/** A placeholder of a picture still loading: its area shimmers between two greys. */
@Composable
fun Image(
    modifier: Modifier = Modifier,
    shimmerData: ShimmerData,
) {
    val colors = UiKitTheme.colors
    Box(modifier.background(lerp(colors.divider, colors.border, shimmerData.progress.value)))
}
