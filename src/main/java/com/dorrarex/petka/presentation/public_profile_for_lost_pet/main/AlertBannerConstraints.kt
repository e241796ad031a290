package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the element right below the alert banner, aligned to the parent's start.
internal class AlertBannerConstraints(
    private val alertBanner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        // The top is tied to the banner's bottom, so the element moves down when the banner grows
        // taller.
        top.linkTo(alertBanner.bottom)
    }
}
