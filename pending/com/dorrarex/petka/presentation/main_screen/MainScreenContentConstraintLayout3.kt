/*
 * Flips the shared boolean state on each call, so it alternates true and false across calls, and
 * then sets the d flag of the given constraint set to true.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.MutableState

class MainScreenContentConstraintLayout3(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: androidx.constraintlayout.compose.d
):()->Unit{
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.d = true
    }


}
