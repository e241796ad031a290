/*
 * Constraint block that links the scope's start ref to the top ref of the refs it is given, then
 * binds its end ref to the end anchor.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.AlertBannerRefs
import app.core.ConstrainScope
import app.core.ConstraintBinder
import app.core.ConstraintLinker

class CenterCameraButtonConstraint(
    private val centerCameraPositionButton: AlertBannerRefs
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The start side, not the top, is what gets linked here.
        ConstraintLinker.link(scope.startRef, centerCameraPositionButton.topRef)
        ConstraintBinder.bind(scope.endRef, scope.refs.endAnchor)
    }
}
