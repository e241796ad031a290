/*
 * Builds a card with a title, a required description and a trailing switch driven by a SwitchState
 * value instead of a Boolean. It overloads the Boolean ContentWithSwitch variants: named arguments
 * switchState or isOn select which overload runs. This version draws the switch directly rather
 * than through SwitchContent, and onSwitchToggled receives a SwitchState.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.core.SwitchState
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

@Composable
fun ContentWithSwitch(
    title: String,
    description: String,
    switchState: SwitchState,
    onSwitchToggled: (SwitchState) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalUiKitColors.current.cardBackground,
    enabled: Boolean = true,
    onCardClick: (() -> Unit)? = null
) {
    ContentWithCustomSlot(
        title = title,
        description = description,
        modifier = modifier,
        backgroundColor = backgroundColor,
        onCardClick = onCardClick
    ) {
        kasperskySwitch(
            switchState = switchState,
            onSwitchToggled = onSwitchToggled,
            enabled = enabled
        )
    }
}
