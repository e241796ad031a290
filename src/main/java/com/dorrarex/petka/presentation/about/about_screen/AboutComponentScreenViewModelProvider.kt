/*
 * Exposes an injected Provider<LostPetsState> as a () -> LostPetsState function, and each call
 * returns whatever the provider's get() yields.
 */
package com.dorrarex.petka.presentation.about.about_screen

import app.core.LostPetsState
import javax.inject.Provider

internal class AboutComponentScreenViewModelProvider(
    private val viewModelProvider: Provider<LostPetsState>
) : () -> LostPetsState {

    override fun invoke(): LostPetsState {
        return viewModelProvider.get()
    }
}
