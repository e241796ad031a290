/*
 * A callback that re-runs the screen's Render with the saved modifier and the given Composer. It
 * passes changed with its lowest bit set through BitPacking.pack.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class RenderRecomposeAction(
    private val tmp0_component: PublicProfileForLostPetMainComponentScreen,
    private val modifier: Modifier2,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        tmp0_component.Render(
            modifier,
            composer,
            BitPacking.pack(changed or 1),
        )
    }
}
