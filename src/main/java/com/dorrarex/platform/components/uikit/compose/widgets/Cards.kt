package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.core.CardContent
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/** A rounded card on the card background, drawing the elements of [buttons] one under another. */
@Composable
internal fun Card(
    modifier: Modifier = Modifier,
    buttons: CardContent,
) {
    Column(
        modifier = modifier
            .background(UiKitTheme.colors.cardBackground, RoundedCornerShape(16.dp))
            .padding(vertical = 8.dp),
    ) {
        buttons.contentList.forEach { it() }
    }
}

/** A card's one-line row: an icon and a text. */
@Composable
fun CardOneLineTextFieldButton(
    text: String,
    icon: Painter,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = UiKitTheme.colors.iconSecondary)
        Text(text = text, color = UiKitTheme.colors.textPrimary, style = UiKitTheme.typography.bodyLRegular)
    }
}
