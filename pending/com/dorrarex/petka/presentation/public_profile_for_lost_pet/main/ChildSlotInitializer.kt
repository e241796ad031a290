/*
 * A stateless singleton giving the child slot's first screen, a public-profile root built with
 * null in place of pet data.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.ScreenParams2
import app.core.ViewPublicProfileRootParams

internal object ChildSlotInitializer : () -> ScreenParams2 {
    override fun invoke(): ScreenParams2 {
        return ViewPublicProfileRootParams(null)
    }
}
