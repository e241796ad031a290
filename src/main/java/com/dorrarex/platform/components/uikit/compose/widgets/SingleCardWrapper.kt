package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

/**
 * One card of the kit holding one content row. The card takes a click only when onCardClick is
 * given.
 */
@Composable
fun SingleCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalUiKitColors.current.cardBackground,
    onCardClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val colors = CardDefaults.cardColors(containerColor = backgroundColor)
    if (onCardClick != null) {
        Card(onClick = { onCardClick() }, modifier = modifier, colors = colors) { SingleCardBody(content) }
    } else {
        Card(modifier = modifier, colors = colors) { SingleCardBody(content) }
    }
}
