/*
 * Vibrates when closeness flips either way, and returns the new state for the next step.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

internal fun HncViewModel.onFoundChanged(
    prevFound: Boolean,
    isTagCloseFlow: Boolean,
): Boolean {
    if (isTagCloseFlow != prevFound) vibrate(VibrateRole.Found)
    return isTagCloseFlow
}
