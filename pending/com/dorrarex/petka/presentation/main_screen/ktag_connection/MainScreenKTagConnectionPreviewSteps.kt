/*
 * Draws one step of ktagConnectionSteps through stepsScreen, passing that step's two components
 * and the first component of every step, unless the composer lets it skip.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

import androidx.compose.runtime.Composer
import com.dorrarex.petka.presentation.shared.steps.ktagConnectionSteps
import com.dorrarex.petka.presentation.shared.steps.stepsScreen

internal class MainScreenKTagConnectionPreviewSteps(
    private val screenIndex: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val screenIndex = screenIndex
        val steps = ktagConnectionSteps
        // screenIndex has to fall within ktagConnectionSteps for this lookup to succeed.
        val (first, second) = steps[screenIndex]
        // The step's components go in reversed order: second, then first.
        stepsScreen(second, first, steps.map { it.first }, true, null, composer, 3656, 16)
    }
}
