/*
 * Toggle handler that ignores each state it receives; nothing is stored or forwarded.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.SwitchState

internal object NoOpSwitchStateHandler : (SwitchState) -> Unit {

    override fun invoke(state: SwitchState) {
        // No-op
    }
}
