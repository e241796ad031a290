/*
 * Calling this function sends LegalComponentScreenParams with a null second argument to the
 * view-model's sendNavigation.
 */
package com.dorrarex.petka.presentation.about.about_screen

import com.dorrarex.petka.presentation.about.legal.LegalComponentScreenParams
import app.core.LostPetsState

internal class AboutInformationOpenLegalAction(
    private val viewModel: LostPetsState
) : () -> Unit {

    override fun invoke() {
        viewModel.sendNavigation(LegalComponentScreenParams, null)
    }
}
