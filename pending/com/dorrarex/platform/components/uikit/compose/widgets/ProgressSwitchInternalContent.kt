/*
 * Captures the arguments of a ProgressSwitchInternal call so that invoke can make the call again.
 * Only the composer is supplied at invoke time.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import app.core.SwitchColors
import app.core.as7
import app.core.hg0
import app.core.vl5

internal class ProgressSwitchInternalContent(
    private val boxScope: hg0,
    private val switchState: SwitchStateInternal,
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
        // Only changed is altered: bit 0 is forced on and the result passes through as7.a.
        // defaultFlags and the other captured values go through as stored.
        ProgressSwitchInternal(
            boxScope,
            switchState,
            modifier,
            enabled,
            switchColors,
            composer,
            as7.a(changed or 1),
            defaultFlags,
        )
    }
}
