/*
 * Turns a reported SwitchState into a checked flag: true only when the state equals OnState, and
 * false for any other state.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.OnState
import app.core.SwitchState

internal class KasperskySwitchToggleAdapter(
    private val onSwitchToggled: (Boolean) -> Unit,
) : (SwitchState) -> Unit {

    override fun invoke(state: SwitchState) {
        onSwitchToggled(state == OnState)
    }
}
