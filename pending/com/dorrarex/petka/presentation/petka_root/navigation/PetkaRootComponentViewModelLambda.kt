/*
 * Adapts a view model Provider into a plain function; each call asks the provider again for an
 * instance.
 */
package com.dorrarex.petka.presentation.petka_root.navigation

import javax.inject.Provider

internal class PetkaRootComponentViewModelLambda(
    private val viewModelProvider: Provider<PetkaRootViewModel>
) : () -> PetkaRootViewModel {
    override fun invoke(): PetkaRootViewModel {
        return viewModelProvider.get()
    }
}
