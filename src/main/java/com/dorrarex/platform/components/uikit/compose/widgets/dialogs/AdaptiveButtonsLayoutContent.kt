package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Hands the buttons to the spacing-aware policy in the collection's iteration order.
 */
@Composable
fun AdaptiveButtonsLayout(
    buttons: Collection<@Composable () -> Unit>,
    modifier: Modifier = Modifier,
    offset: Dp = 8.dp,
) {
    // Keyed on offset, so recomposition reuses one policy and builds a new one only when it
    // changes.
    val measurePolicy = remember(offset) { AdaptiveButtonsMeasurePolicy(offset) }
    Layout(
        content = { for (button in buttons) button() },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
