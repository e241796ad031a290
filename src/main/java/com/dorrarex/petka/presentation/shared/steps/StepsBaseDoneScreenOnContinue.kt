package com.dorrarex.petka.presentation.shared.steps

// Continue action that does nothing; used by the preview content.
object StepsBaseDoneScreenOnContinue : () -> Unit {
    /**
     * Empty body, so pressing continue in the preview changes nothing.
     */
    override fun invoke() {
    }
}
