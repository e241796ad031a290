/*
 * Constraint block that passes the scope's top ref and the alert banner's bottom ref to the
 * linker, then binds the scope's bottom ref to the start anchor.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.AlertBannerRefs
import app.core.ConstrainScope
import app.core.ConstraintBinder
import app.core.ConstraintLinker

class AlertBannerBelowConstraint(
    private val alertBanner: AlertBannerRefs
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The banner refs come from the constructor, so one instance always links against the same
        // banner.
        ConstraintLinker.link(scope.topRef, alertBanner.bottomRef)
        ConstraintBinder.bind(scope.bottomRef, scope.refs.startAnchor)
    }
}
