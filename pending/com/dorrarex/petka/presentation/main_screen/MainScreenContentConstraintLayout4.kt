/*
 * Wraps a measurer as a one-argument function that passes each ConstraintScope it is given, along
 * with that measurer, to ConstraintMeasureHelper.applyMeasure.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.ConstraintScope
import app.core.ConstraintMeasureHelper

class MainScreenContentConstraintLayout4(
    private val measurer: androidx.constraintlayout.compose.f
):( ConstraintScope)->Unit{
    override fun invoke(ct: ConstraintScope) {
        ConstraintMeasureHelper.applyMeasure(ct,measurer)
    }

}
