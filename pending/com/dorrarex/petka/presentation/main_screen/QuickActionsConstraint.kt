/*
 * Constraint block that links the scope's start ref to the given refs' top ref and binds its end
 * ref to the end anchor of scope.refs.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.AlertBannerRefs
import app.core.ConstrainScope
import app.core.ConstraintBinder
import app.core.ConstraintLinker

class QuickActionsConstraint(
    private val quickActions: AlertBannerRefs
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The refs passed to the constructor fix the target, so each instance always links to the
        // same quick-actions refs.
        ConstraintLinker.link(scope.startRef, quickActions.topRef)
        ConstraintBinder.bind(scope.endRef, scope.refs.endAnchor)
    }
}
