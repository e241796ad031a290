/*
 * Builds a fresh MapViewModel on each get(), using the pet id held by the component's view model
 * and instances taken from the factory's providers.
 */
package app.core

import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainComponent
import javax.inject.Provider

class LostPetMapViewModelProvider(
    val mapViewModelFactory: MapViewModelFactory,
    val component: PublicProfileForLostPetMainComponent,
) : Provider<MapViewModel> {
    override fun get(): MapViewModel {
        // Throws if petId holds no value yet, so get() needs the id to be set first.
        val lostPetId = component.viewModel.petId.value!!

        val providers = mapViewModelFactory.providers
        return MapViewModel(
            lostPetId,
            providers.petRepositoryProvider.get(),
            providers.mapRepositoryProvider.get(),
            providers.addressRepositoryProvider.get(),
            providers.schedulersProvider.get(),
            providers.analyticsProvider.get(),
        )
    }
}
