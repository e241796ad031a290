package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.SwitchState

/**
 * The kit's switch for a SwitchState: a toggle reports OnState or SwitchStateOff, and the owner
 * decides the state shown, loading ones included.
 */
@Composable
fun kasperskySwitch(switchState: SwitchState, onSwitchToggled: (SwitchState) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
        UiKitProgressSwitch(switchState, SwitchToggleLambda(onSwitchToggled), modifier, enabled)
}
