/*
 * Looks up the pair at screenIndex in ktagConnectionSteps and renders StepsScreen for it, with the
 * progress bar flag set to false.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import kotlin.jvm.internal.Lambda

internal class FrwStepsScreenPreviewContent(private val screenIndex: Int) :
    Lambda<Unit>(2),
    (d, Int) -> Unit {

    override fun invoke(composer: d, changed: Int) {
        // Nothing changed and the composer may skip this group
        if (changed and 0xb == 2) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        val steps = ktagConnectionSteps
        // screenIndex must be a valid position in ktagConnectionSteps. The step list is built from
        // the first element of every pair, in list order.
        val pair = steps[screenIndex]
        val step = pair.first
        val component = pair.second
        val stepsList = steps.map { it.first }
        // The pair's second element goes where StepsScreen takes the child screen, and null goes
        // in the modifier slot.
        StepsScreen(component, step, stepsList, false, null, composer, 3656, 16)
    }
}
