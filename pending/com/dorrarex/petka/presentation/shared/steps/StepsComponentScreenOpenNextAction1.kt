/*
 * Callable that advances the given StepsComponentScreen by calling openNextScreen each time it
 * runs.
 */
package com.dorrarex.petka.presentation.shared.steps

class StepsComponentScreenOpenNextAction1(private val screen: StepsComponentScreen) : () -> Unit {
    override fun invoke() {
        screen.openNextScreen()
    }
}
