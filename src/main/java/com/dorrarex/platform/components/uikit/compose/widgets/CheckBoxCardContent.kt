/*
 * Builds a card row with a title, a required description and a trailing checkbox. The text,
 * background and card-click settings go to ContentWithCustomSlot, and CheckBoxContent fills its
 * trailing slot. Checkbox clicks go to onClick, separate from the whole-card onCardClick, which
 * defaults to null.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

@Composable
fun ContentWithCheckBox(
    title: String,
    description: String,
    state: ToggleableState,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalUiKitColors.current.cardBackground,
    enabled: Boolean = true,
    onCardClick: (() -> Unit)? = null
) {
    ContentWithCustomSlot(
        title = title,
        modifier = modifier,
        description = description,
        backgroundColor = backgroundColor,
        onCardClick = onCardClick
    ) {
        // The enabled flag reaches only the checkbox. onCardClick is passed to the card regardless
        // of enabled.
        CheckBoxContent(
            state = state,
            onClick = onClick,
            isEnabled = enabled
        )
    }
}
