/*
 * Constraint block that links start to the parent bottom ref, binds bottom and end to anchors, and
 * leaves a fresh ConstraintMarker in scope.pending.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.ConstrainScope
import app.core.ConstraintBinder
import app.core.ConstraintLinker
import app.core.ConstraintMarker

object MarkedConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        ConstraintLinker.link(scope.startRef, scope.refs.bottomRef)
        ConstraintBinder.bind(scope.bottomRef, scope.refs.startAnchor)
        ConstraintBinder.bind(scope.endRef, scope.refs.endAnchor)
        // This assignment runs last, after the three constraint calls, and replaces any earlier
        // pending value with a new marker.
        scope.pending = ConstraintMarker()
    }
}
