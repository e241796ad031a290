/*
 * Passes each ConstraintMeasureScope it receives, together with the measurables list fixed at
 * construction, straight on to the held measurer.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import androidx.constraintlayout.compose.f
import app.core.ConstraintMeasureScope

class ConstraintLayoutMeasureBlock(private val measurer: f, private val measurables: List<*>) :
    (ConstraintMeasureScope) -> Unit {
    override fun invoke(scope: ConstraintMeasureScope) {
        measurer.g(scope, measurables)
    }
}
