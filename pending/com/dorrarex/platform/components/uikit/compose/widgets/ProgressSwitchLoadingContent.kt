/*
 * Calls LoadingAnimation only while switchState is LoadingInactive or LoadingActive. Any other
 * state results in no call at all.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import app.core.am
import app.core.hg0
import app.core.vl5

internal class ProgressSwitchLoadingContent(
    private val switchState: SwitchStateInternal,
    private val boxScope: hg0,
    private val modifier: vl5,
) : Function3<am, d, Int, Unit> {
    override fun invoke(scope: am,
        composer: d,
        flags: Int,
    ) {
        val state = switchState
        val loadingInactive = SwitchStateInternal.LoadingInactive
        // isOff is true only for LoadingInactive, and LoadingActive gives false. Both cases pass 0
        // for the two trailing flag arguments.
        val isOff = state == loadingInactive
        if (state == loadingInactive || state == SwitchStateInternal.LoadingActive) {
            LoadingAnimation(boxScope, isOff, modifier, composer, 0, 0)
        }
    }
}
