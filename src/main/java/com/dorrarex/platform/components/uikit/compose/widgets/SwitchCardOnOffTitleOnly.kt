/*
 * Title-only Boolean switch card, identical to the overload with a description except that it
 * passes description = null to ContentWithCustomSlot itself. Calls that pass isOn without a
 * description resolve here, because the other Boolean overload has no default for description.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

@Composable
fun ContentWithSwitch(
    title: String,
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
        description = null,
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
