/*
 * Adapts a constraint layout context callback, passing each invoked scope together with the held
 * measurer on to ConstraintLayoutBinder.bind.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import androidx.constraintlayout.compose.f
import app.core.ConstraintLayoutBinder
import app.core.ConstraintLayoutContext

class ConstraintLayoutBindBlock(private val measurer: f) : (ConstraintLayoutContext) -> Unit {
    override fun invoke(scope: ConstraintLayoutContext) {
        ConstraintLayoutBinder.bind(scope, measurer)
    }
}
