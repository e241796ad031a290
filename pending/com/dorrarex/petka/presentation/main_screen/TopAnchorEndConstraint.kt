/*
 * Stateless constraint block that links the scope's top ref to the parent top ref and binds its
 * end ref to the end anchor.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.ConstrainScope
import app.core.ConstraintBinder
import app.core.ConstraintLinker

object TopAnchorEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        ConstraintLinker.link(scope.topRef, scope.refs.topRef)
        ConstraintBinder.bind(scope.endRef, scope.refs.endAnchor)
    }
}
