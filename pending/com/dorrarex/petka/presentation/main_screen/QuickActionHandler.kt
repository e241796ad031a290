/*
 * Handles a quick-action tap. It logs the tapped number, then routes by that number.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.DialogParams
import com.dorrarex.petka.presentation.main_screen.pet_creation.navigation.PetCreationHostComponentScreenParams

class QuickActionHandler(
    private val screen: MainComponentScreen,
) : (Int) -> Unit {

    override fun invoke(p1: Int) = with(screen.viewModel) {
        mainScreenAnalyticsInteractor.trackMainAddPetTap(p1)
        // Values below 50 open pet creation: 12 goes there, while 50 or 73 opens a dialog built
        // from that number.
        if (p1 < 50) sendNavigation(PetCreationHostComponentScreenParams, null)
        else sendNavigation(DialogParams(p1), null)
    }

}
