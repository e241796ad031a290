/*
 * Anchors an element to the parent's top-start corner; with no end or bottom links, nothing
 * centers or stretches it.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import androidx.constraintlayout.compose.ConstrainScope

internal object ScopedAlertBannerConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
