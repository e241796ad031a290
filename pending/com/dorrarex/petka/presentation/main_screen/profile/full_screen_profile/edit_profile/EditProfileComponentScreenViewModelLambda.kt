/*
 * Supplies a view model on demand by casting the provider to PetFormFactoryImpl and building a
 * form from params.originalPet; a provider of any other PetFormFactory type makes the cast throw
 * ClassCastException.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import app.core.EditProfileComponentScreenParams
import app.core.PetFormFactory
import app.core.PetFormFactoryImpl
import app.core.ViewModelBase

internal class EditProfileComponentScreenViewModelLambda constructor(
    private val viewModelFactoryProvider: PetFormFactory,
    private val params: EditProfileComponentScreenParams
) : () -> ViewModelBase {
    override fun invoke(): ViewModelBase =
        (viewModelFactoryProvider as PetFormFactoryImpl).createForm(params.originalPet) as ViewModelBase
}
