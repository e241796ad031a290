/*
 * Puts content in a vertically centered row between two 16 dp spacers and caps the content box so
 * that the content and both spacers fit within the measured maxWidth.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun BoxWithConstraintsScope.CardElementContainerContent(
    content: @Composable () -> Unit
) {
    // The 32 dp equals the two 16 dp spacers, so changing spacing means changing this value too.
    // With maxWidth 360 dp the content box may be at most 328 dp wide.
    val boxMaxWidth = maxWidth - 32.dp
    // Row: spacer, width-limited box holding the content, spacer
    Row(verticalAlignment = Alignment.CenterVertically) {
        val spacing = 16.dp
        Spacer(Modifier.width(spacing))
        Box(Modifier.widthIn(max = boxMaxWidth), contentAlignment = Alignment.TopStart) {
            content()
        }
        Spacer(Modifier.width(spacing))
    }
}
