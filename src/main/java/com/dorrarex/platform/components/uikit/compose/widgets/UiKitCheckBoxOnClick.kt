package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.ui.state.ToggleableState

// Reports the new checked value: only an unchecked box becomes checked.
internal class UiKitCheckBoxOnClick(
    private val onClick: (Boolean) -> Unit,
    private val state: ToggleableState,
) : Function0<Unit> {
    override fun invoke() {
        // Both On and Indeterminate report false, so a click on them always unchecks.
        onClick(state == ToggleableState.Off)
    }

}
