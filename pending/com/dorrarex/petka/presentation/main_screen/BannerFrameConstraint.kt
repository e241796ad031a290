/*
 * Stateless constraint block that links the scope's top ref to the parent top ref and binds both
 * its bottom ref and its end ref to anchors.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.ConstrainScope
import app.core.ConstraintBinder
import app.core.ConstraintLinker

object BannerFrameConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        ConstraintLinker.link(scope.topRef, scope.refs.topRef)
        ConstraintBinder.bind(scope.bottomRef, scope.refs.startAnchor)
        // This is the one extra call that sets it apart from AnchorTopConstraint.
        ConstraintBinder.bind(scope.endRef, scope.refs.endAnchor)
    }
}
