/*
 * Shows the switch for a plain checked flag by mapping the flag to a state and back.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.OnState
import app.core.SwitchStateOff

/**
 * The kit's switch for a plain on/off flag.
 */
@Composable
fun kasperskySwitchWithFlag(isChecked: Boolean, onSwitchToggled: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
        // true becomes OnState and false becomes SwitchStateOff; the adapter turns a toggle to
        // OnState back into true.
        kasperskySwitch(if (isChecked) OnState else SwitchStateOff, KasperskySwitchToggleAdapter(onSwitchToggled), modifier, enabled)
}
