/*
 * Internal adapter that forwards the tri-state value and click callback unchanged to
 * UiKitCheckBox, passing isEnabled as its enabled parameter.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.state.ToggleableState

@Composable
internal fun CheckBoxContent(
    state: ToggleableState,
    onClick: (Boolean) -> Unit,
    isEnabled: Boolean
) {
    UiKitCheckBox(
        state = state,
        onClick = onClick,
        enabled = isEnabled
    )
}
