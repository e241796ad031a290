/*
 * Adapts a Boolean callback to onToggle: true sends OnState and false sends SwitchStateOff, never
 * any other state.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.OnState
import app.core.SwitchState
import app.core.SwitchStateOff

internal class SwitchToggleLambda(
    private val onToggle: (SwitchState) -> Unit,
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        onToggle(if (checked) OnState else SwitchStateOff)
    }
}
