/*
 * Passes a selected pet id, or null, straight to the map controller's selectPet.
 */
package com.dorrarex.petka.presentation.main_screen

class MapPetSelectionHandler(
    private val screen: MainComponentScreen,
) : (Long?) -> Unit {

    override fun invoke(p1: Long?) {
        screen.mapComponent.controller.selectPet(p1)
    }
}
