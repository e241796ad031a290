/*
 * Captures the arguments of one UiKitProgressSwitch call, including onToggle, and repeats that
 * call on invoke with the composer it is given.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import app.core.SwitchColors
import app.core.SwitchState
import app.core.as7
import app.core.vl5

internal class UiKitProgressSwitchContent(
    private val switchState: SwitchState,
    private val onToggle: (SwitchState) -> Unit,
    private val modifier: vl5,
    private val enabled: Boolean,
    private val switchColors: SwitchColors,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<d, Int, Unit> {
    override fun invoke(
        composer: d,
        index: Int,
    ) {
        // Only changed is altered, by setting bit 0 and passing the result through as7.a.
        // defaultFlags and the other values go through as captured.
        UiKitProgressSwitch(
            switchState,
            onToggle,
            modifier,
            enabled,
            switchColors,
            composer,
            as7.a(changed or 1),
            defaultFlags,
        )
    }
}
