/*
 * Adapts a string collector so it can take maps: each incoming map is turned into a string by the
 * view model, using the fixed template.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import app.core.CreatedPetData
import app.core.PublicPetProfileViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class MapToStringCollector(
    private val downstream: FlowCollector<String>,
    private val viewModel: PublicPetProfileViewModel,
    private val template: CreatedPetData,
) : FlowCollector<Map<*, *>> {

    override suspend fun emit(value: Map<*, *>) {
        // Emits one string per map, in order, and suspends until downstream has taken it.
        downstream.emit(viewModel.resolveValue(template, value))
    }
}
