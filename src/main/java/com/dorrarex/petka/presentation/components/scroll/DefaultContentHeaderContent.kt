/*
 * Shows a header title as full-width headline text, set 24 dp in from each side and 60 dp below
 * the top.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.presentation.components.statusBarPadding
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

@Composable
fun DefaultContentHeaderContent(
    text: String,
    modifier: Modifier = Modifier,
    adaptiveContentPadding: Boolean = true,
) {
    val paddedModifier = modifier
        .fillMaxWidth()
        .padding(start = 24.dp, top = 60.dp, end = 24.dp)
    // statusBarPadding is chained after the fixed padding, and only when adaptiveContentPadding is
    // true.
    Text(
        text = text,
        modifier = if (adaptiveContentPadding) paddedModifier.statusBarPadding() else paddedModifier,
        color = LocalUiKitColors.current.textPrimary,
        style = LocalUiKitTypography.current.headLineM,
    )
}
