/*
 * Placement step of the main screen layout: each call passes the placement scope and stored
 * measurables to measurer.g.
 */
package com.dorrarex.petka.presentation.main_screen

import androidx.constraintlayout.compose.f
import app.core.LayoutPlacementScope

class MainScreenConstraintLayoutMeasureBlock(
    private val measurer: f,
    private val measurables: List<Any?>,
) : Function1<LayoutPlacementScope, Unit> {

    override fun invoke(placementScope: LayoutPlacementScope) {
        measurer.g(placementScope, measurables)
    }
}
