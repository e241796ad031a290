/*
 * Starts a find-nearby local search for a pet's tag, logging the same FindNearbyMode that goes
 * into the LocalSearchScreen params used for navigation.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.CreatedPetData
import app.core.FindNearbyMode
import app.core.Ktag
import app.core.LocalSearchScreen

private suspend fun MainScreenViewModel.onSearchPetBody(
    pet: CreatedPetData,
    ktag: Ktag,
) {
    val navigationMode = FindNearbyMode(ktag)
    val screenParams = LocalSearchScreen(pet.name, navigationMode)

    localSearchAnalyticsInteractor.trackFindNearbyTap(navigationMode)
    sendNavigation(screenParams, null)
}
