/*
 * Returns the targetScreenParams of the first entry in the screen's stepsList, or null when the
 * list is empty or that entry has none.
 */
package com.dorrarex.petka.presentation.shared.steps

import app.core.ScreenParams

internal class StepsComponentScreenChildSlot(private val screen: StepsComponentScreen) : () -> ScreenParams? {
    override fun invoke(): ScreenParams? {
        return screen.stepsList.firstOrNull()?.targetScreenParams
    }
}
