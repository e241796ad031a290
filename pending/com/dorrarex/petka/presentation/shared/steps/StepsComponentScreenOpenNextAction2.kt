/*
 * Invoking this callable makes the held StepsComponentScreen run openNextScreen, once per call.
 */
package com.dorrarex.petka.presentation.shared.steps

class StepsComponentScreenOpenNextAction2(private val screen: StepsComponentScreen) : () -> Unit {
    override fun invoke() {
        screen.openNextScreen()
    }
}
