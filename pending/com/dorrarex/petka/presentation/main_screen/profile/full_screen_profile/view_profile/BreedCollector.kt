/*
 * Turns each emitted map into text through the view model's resolveText, using the held pet, and
 * passes that nullable text on to the upstream collector.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import kotlinx.coroutines.flow.FlowCollector
import app.core.CreatedPetData

class BreedCollector(
    val upstream: FlowCollector<String?>,
    val viewModel: ViewProfileViewModel,
    val pet: CreatedPetData?,
) : FlowCollector<Map<*, *>> {

    override suspend fun emit(value: Map<*, *>) {
        val name = viewModel.resolveText(pet, value)
        upstream.emit(name)
    }
}
