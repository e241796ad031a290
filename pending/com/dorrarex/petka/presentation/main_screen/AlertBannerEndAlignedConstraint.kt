/*
 * Constraint block that links the scope's top ref to the alert banner's bottom ref, then binds the
 * scope's end ref to the end anchor of scope.refs.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.AlertBannerRefs
import app.core.ConstrainScope
import app.core.ConstraintBinder
import app.core.ConstraintLinker

class AlertBannerEndAlignedConstraint(
    private val alertBanner: AlertBannerRefs
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Linking is done before binding, in the same order as the other banner-based blocks.
        ConstraintLinker.link(scope.topRef, alertBanner.bottomRef)
        ConstraintBinder.bind(scope.endRef, scope.refs.endAnchor)
    }
}
