/*
 * Wraps Material 3 TriStateCheckbox: the click lambda turns state into a Boolean for onClick, and
 * null checkboxColors falls back to UiKitTheme's primary, border and onPrimary colors.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * The kit's checkbox. A click reports the value the box asks for: checked unless it is on now.
 */
@Composable
fun UiKitCheckBox(
    state: ToggleableState,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checkboxColors: CheckboxColors? = null,
) {
    // Off and Indeterminate send true, On sends false; the lambda captures state as passed to this
    // call.
    TriStateCheckbox(
        state,
        onClick = { onClick(state != ToggleableState.On) },
        modifier = modifier,
        enabled = enabled,
        colors = checkboxColors ?: CheckboxDefaults.colors(
            checkedColor = UiKitTheme.colors.primary,
            uncheckedColor = UiKitTheme.colors.border,
            checkmarkColor = UiKitTheme.colors.onPrimary,
        ),
    )
}
