/*
 * Each call negates remeasureRequesterState, so false becomes true and back again, then sets d on
 * the held constraintSet to true.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import androidx.constraintlayout.compose.d
import app.core.MutableState

class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: d
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.d = true
    }
}
