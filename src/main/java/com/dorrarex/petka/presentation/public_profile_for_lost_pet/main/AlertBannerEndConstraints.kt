/*
 * Pins an element to the parent's bottom and links both sides, centering it horizontally unless
 * its width fills the constraints.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import androidx.constraintlayout.compose.ConstrainScope

internal object AlertBannerEndConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
