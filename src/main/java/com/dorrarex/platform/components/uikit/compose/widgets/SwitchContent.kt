/*
 * Internal adapter that passes isOn as the switch's isChecked and isEnabled as enabled, forwarding
 * the Boolean callback unchanged.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable

@Composable
internal fun SwitchContent(
    isOn: Boolean,
    onSwitchToggled: (Boolean) -> Unit,
    isEnabled: Boolean
) {
    kasperskySwitchWithFlag(
        isChecked = isOn,
        onSwitchToggled = onSwitchToggled,
        enabled = isEnabled
    )
}
