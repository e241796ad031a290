/*
 * Opens the tag connection screen for a given pet, calling the screen's navigator directly rather
 * than going through the view model.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.CreatedPetData
import app.core.KTagConnectionScreenParams

class OpenOwnerContactInfoAction(
    private val screen: MainComponentScreen,
) : (CreatedPetData) -> Unit {
    override fun invoke(it: CreatedPetData) {
        // The whole pet data object is handed to the destination as its argument.
        screen.navigator.navigate(KTagConnectionScreenParams(petData = it), null)
    }
}
