/*
 * Supplies the ViewModel for the pet creation screen as a no-argument function, so callers can
 * create it only when they need it. Invoking it hands the stored factory's createForm a
 * PetFormData made only of nulls, a zero, an empty string and an empty list.
 */
package com.dorrarex.petka.presentation.main_screen.pet_creation

import kotlin.collections.emptyList
import ru.drabeno.core.decompose.components.ViewModel
import app.core.PetCreateOrEditFormViewModelFactory
import app.core.PetFormData

private class PetCreationComponentScreenViewModel1(viewModelFactory: PetCreateOrEditFormViewModelFactory) : Function0<ViewModel> {
    private val viewModelFactory: PetCreateOrEditFormViewModelFactory = viewModelFactory
    /**
     * A new PetFormData is built on each call, so every ViewModel produced gets its own starting
     * form value.
     */
    override fun invoke(): ViewModel {
        // A new pet starts with empty form data
        return viewModelFactory.createForm(
            constHolder = PetFormData(
                null,
                null,
                0,
                null,
                null,
                "",
                null,
                emptyList(),
                null,
                null,
                null,
                null,
                null
            )
        )
    }
}
