/*
 * Wraps the quick actions component's render call as a (Composer, Int) lambda that keeps its
 * modifier and changed flags.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

import androidx.compose.runtime.Composer
import app.core.as7
import app.core.vl5

private class RenderContent(
    private val component: PublicProfileForLostPetQuickActionsComponent,
    private val modifier: vl5,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The stored changed value gets its lowest bit set before it goes through as7.a.
        component.render(modifier, composer, as7.a(changed or 0b1))
    }
}
