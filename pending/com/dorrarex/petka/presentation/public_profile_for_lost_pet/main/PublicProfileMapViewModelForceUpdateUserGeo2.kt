/*
 * Forces a fresh user location read for a map view model by reaching through its location
 * interactor to the user geo data source; invoke suspends until forceUpdateUserGeo returns.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.PublicProfileMapViewModel
import com.dorrarex.petka.data.location.UserGeoDataSourceImpl
import com.dorrarex.petka.domain.location.LocationInfoInteractorImpl

internal class PublicProfileMapViewModelForceUpdateUserGeo2(private val viewModel: PublicProfileMapViewModel) {
    suspend operator fun invoke() {
        ((viewModel.locationInfoInteractor as LocationInfoInteractorImpl).userGeoDataSource as UserGeoDataSourceImpl)
            .forceUpdateUserGeo()
    }
}
