package app.core

import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainComponent
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainViewModel
import javax.inject.Provider

/** Builds the lost pet's public profile (its map and profile sheet), in no file: written from the graph's inputs (QuadFactory 9). */
class PublicProfileForLostPetMainScreenFactory(
    private val viewModelProvider: Provider<PublicProfileForLostPetMainViewModel>,
    private val quickActionsComponentFactory: LinkedChainCreator,
    private val mapComponentFactory: ModeCreator,
    private val mapViewModelFactory: GroupCreator,
) : ScreenFactory3 {
    override fun createScreen(context: NavigatorContextDelegate, params: ScreenParams, intents: ScreenIntents) =
        PublicProfileForLostPetMainComponent(viewModelProvider, quickActionsComponentFactory, mapComponentFactory, mapViewModelFactory, intents, context)
}
