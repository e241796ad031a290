/*
 * Adapts an injected Provider into a plain function. Each call asks the provider, so whether an
 * instance is reused depends on its binding.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import javax.inject.Provider

internal class ViewModelProviderAction(
    private val viewModelProvider: Provider<PublicProfileForLostPetMainViewModel>,
) : () -> PublicProfileForLostPetMainViewModel {
    override fun invoke(): PublicProfileForLostPetMainViewModel {
        return viewModelProvider.get()
    }
}
