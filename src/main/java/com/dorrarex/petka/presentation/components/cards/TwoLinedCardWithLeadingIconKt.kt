/*
 * Lays out a card row with a 40dp leading icon, then a column holding a title above a description,
 * both colored and styled from UiKitTheme. The caller's modifier applies only to the outer Row.
 * The icon and the column start from a fresh Modifier, so caller padding or size never reaches
 * them directly.
 */
package com.dorrarex.petka.presentation.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
fun TwoLinedCardWithLeadingIcon(
    iconPainter: Painter,
    titleText: String,
    descriptionText: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(modifier = Modifier.size(40.dp), painter = iconPainter)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = titleText, color = UiKitTheme.colors.textPrimary, style = UiKitTheme.typography.bodyLSemiBold)
            Text(text = descriptionText, color = UiKitTheme.colors.textSecondary, style = UiKitTheme.typography.bodyMRegular)
        }
    }
}
