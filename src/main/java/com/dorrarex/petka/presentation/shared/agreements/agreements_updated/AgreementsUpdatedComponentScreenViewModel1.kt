/*
 * Supplies the screen's view model on demand; each call asks the injected Provider, so sharing of
 * instances depends on its binding.
 */
package com.dorrarex.petka.presentation.shared.agreements.agreements_updated

import app.core.AgreementsUpdatedViewModel
import javax.inject.Provider

internal class AgreementsUpdatedComponentScreenViewModel1(
    private val viewModelProvider: Provider<AgreementsUpdatedViewModel>,
) : () -> AgreementsUpdatedViewModel {
    override operator fun invoke(): AgreementsUpdatedViewModel = viewModelProvider.get()
}
