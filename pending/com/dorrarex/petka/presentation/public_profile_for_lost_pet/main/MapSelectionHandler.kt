/*
 * Forwards a selected map item id, or null, straight to the select call on the map component's
 * view model.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

internal class MapSelectionHandler(
    private val component: PublicProfileForLostPetMainComponentScreen,
) : (Long?) -> Unit {
    override fun invoke(selectedId: Long?) {
        component.mapComponent.viewModel.select(selectedId)
    }
}
