/*
 * Sets the approach or departure checkmark flag from tag closeness, and clears both two seconds
 * after a departure.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.checkmarkAnimationEffect(
    isTagCloseDelegate: State<Boolean>,
    shouldShowApproachCheckmarkDelegate: MutableState<Boolean>,
    shouldShowDepartureCheckmarkDelegate: MutableState<Boolean>
) {
    // Read once; the same value is used again after the delay.
    val isTagClose = isTagCloseDelegate.value
    // Close tag: the approach checkmark is set only when neither checkmark is showing yet.
    if (isTagClose) {
        if (shouldShowApproachCheckmarkDelegate.value) {
            // do nothing
        } else if (shouldShowDepartureCheckmarkDelegate.value) {
            // do nothing
        } else {
            shouldShowApproachCheckmarkDelegate.value = true
        }
    } else {
        // Tag no longer close: switch to the departure checkmark.
        shouldShowApproachCheckmarkDelegate.value = false
        shouldShowDepartureCheckmarkDelegate.value = true
    }
    // If the calling scope is cancelled during this delay, the reset below never runs.
    delay(2_000)
    if (!isTagClose) {
        shouldShowApproachCheckmarkDelegate.value = false
        shouldShowDepartureCheckmarkDelegate.value = false
    }
}
