/*
 * Provides the kit's card building blocks: a container that stacks composable rows, a
 * single-element card, and rows made of an icon, a text and an optional trailing part. They read
 * their colours and type from UiKitTheme. The cards draw on 16.dp rounded backgrounds, and the
 * rows use 24.dp icons with 12.dp gaps, so rows placed in either card line up.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.ui.graphics.Color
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
    // The background is applied before the padding, so the rounded shape also covers the 8.dp
    // vertical margin.
    Column(
        modifier = modifier
            .background(UiKitTheme.colors.cardBackground, RoundedCornerShape(16.dp))
            .padding(vertical = 8.dp),
    ) {
        // Rows are drawn in list order; an empty contentList leaves just the padded background.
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
    // This one-line row has no click handler, unlike the tappable rows below.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon here always takes the theme's secondary icon colour, while the tappable rows
        // take their tint from the caller.
        Icon(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = UiKitTheme.colors.iconSecondary)
        Text(text = text, color = UiKitTheme.colors.textPrimary, style = UiKitTheme.typography.bodyLRegular)
    }
}

/** A rounded card of one element, on [color]. */
@Composable
fun singleCard(modifier: Modifier = Modifier, color: Color = UiKitTheme.colors.cardBackground, content: @Composable () -> Unit) {
    // The vertical padding here is 4.dp, half of Card's 8.dp, and the background is again applied
    // before it.
    Box(modifier = modifier.background(color, RoundedCornerShape(16.dp)).padding(vertical = 4.dp)) { content() }
}

/** A card's tappable row: an icon, a text, and the caller's trailing [slot]. */
@Composable
fun contentWithCustomSlot(text: String, icon: Painter, iconTint: Color, onClick: () -> Unit, slot: @Composable RowScope.() -> Unit) {
    // clickable comes before padding, so taps anywhere in the padded row are caught, not just on
    // its content.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = iconTint)
        // weight(1f) lets the text fill the width left after the icon and the slot, which pushes
        // the slot to the row's end.
        Text(text = text, modifier = Modifier.weight(1f), color = UiKitTheme.colors.textPrimary, style = UiKitTheme.typography.bodyLRegular)
        slot()
    }
}

/** A card's tappable row: a start icon, a text and an end icon. */
@Composable
fun contentWithStartImageAndEndIcon(text: String, startIcon: Painter, endIcon: Painter, startIconTint: Color, endIconColor: Color, onClick: () -> Unit) =
    contentWithCustomSlot(text, startIcon, startIconTint, onClick) {
        // The end icon fills the trailing slot, tinted with endIconColor.
        Icon(painter = endIcon, contentDescription = null, modifier = Modifier.size(24.dp), tint = endIconColor)
    }
