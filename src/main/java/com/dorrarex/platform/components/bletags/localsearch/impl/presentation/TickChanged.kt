/*
 * Ticks on any presence flip and returns the new state for the next step.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

internal fun HncViewModel.onTickChanged(
    prevHasSignal: Boolean,
    it: Boolean
): Boolean {
    if (it != prevHasSignal) vibrate(VibrateRole.Tick)
    return it
}
