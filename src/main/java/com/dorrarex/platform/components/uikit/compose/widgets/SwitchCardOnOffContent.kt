/*
 * Boolean ContentWithSwitch variant with a required description. isOn and the Boolean callback
 * pass through SwitchContent into the slot. Title, description, background and card click go to
 * ContentWithCustomSlot. Callers reach this overload by passing isOn together with description.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

@Composable
fun ContentWithSwitch(
    title: String,
    description: String,
    isOn: Boolean,
    onSwitchToggled: (Boolean) -> Unit,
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
        SwitchContent(
            isOn = isOn,
            onSwitchToggled = onSwitchToggled,
            isEnabled = enabled
        )
    }
}
