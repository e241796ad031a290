package app.core

import com.dorrarex.petka.presentation.main_screen.pet_creation.navigation.PetCreationHostComponentScreen

/** Builds the pet creation flow's host screen from the navigator context alone. */
class PetCreationHostScreenFactory : ScreenFactory3 {
    override fun createScreen(context: NavigatorContextDelegate, params: ScreenParams, intents: ScreenIntents) =
        PetCreationHostComponentScreen(context)
}
