/*
 * Builds the profile root's initial child stack: one mini profile screen for the pet that is
 * selected at call time.
 */
package com.dorrarex.petka.presentation.main_screen.profile

import com.dorrarex.petka.domain.selected_pet.SelectedPetInteractorImpl
import app.core.MiniProfileScreenParams
import app.core.PlaceholderHandler
import app.core.ScreenParams2

internal class ProfileRootComponentScreenChildNavigationStack1(
    private val selectedPetInteractor: PlaceholderHandler
) : () -> List<ScreenParams2> {

    override fun invoke(): List<ScreenParams2> {
        val selected = (selectedPetInteractor as SelectedPetInteractorImpl).selectedPetStore.selectedPet.value

        // checkNotNull throws IllegalStateException when no pet is selected, so a selection must
        // exist first.
        return listOf(MiniProfileScreenParams(checkNotNull(selected)))
    }
}
