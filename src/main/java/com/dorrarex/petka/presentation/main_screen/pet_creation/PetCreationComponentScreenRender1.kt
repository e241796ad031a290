/*
 * Callback that closes the current screen through the navigator held in the screen's context2.
 */
package com.dorrarex.petka.presentation.main_screen.pet_creation

internal class PetCreationComponentScreenRender1(screen: PetCreationComponentScreen) :
    Function0<Unit> {
    private val screen: PetCreationComponentScreen = screen
    override fun invoke() {
        screen.context2.navigator.close()
    }
}
