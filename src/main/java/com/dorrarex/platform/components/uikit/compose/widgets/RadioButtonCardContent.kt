/*
 * Builds a card with a title, a required description and a trailing radio button, passed as the
 * slot of ContentWithCustomSlot. Selection is not stored here: onSelect only reports the tap, and
 * the caller must update isSelected for the change to appear.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

@Composable
fun ContentWithRadioButton(
    title: String,
    description: String,
    isSelected: Boolean,
    onSelect: (Boolean) -> Unit,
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
        RadioButtonContent(
            isSelected = isSelected,
            onSelect = onSelect,
            isEnabled = enabled
        )
    }
}
