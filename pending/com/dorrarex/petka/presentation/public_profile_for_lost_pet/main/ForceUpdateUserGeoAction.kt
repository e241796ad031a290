/*
 * Asks for location permission in the lost-pet public-profile scenario. It first shows any
 * requirement prompt, then runs the permission request with a callback that reports back to the
 * view model.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.LocationPermissionRequest
import com.dorrarex.petka.domain.permission_requirements.model.LocationRequirementsScenario

internal class ForceUpdateUserGeoAction(
    private val component: PublicProfileForLostPetMainComponentScreen,
) : () -> Unit {
    override fun invoke() {
        component.viewModel.run {
            val scenario = LocationRequirementsScenario.PublicProfileForLostPet
            val requirement = featureRequirementsScenarioFactory.createRequirement(
                LocationPermissionRequest(scenario)
            )
            // A null requirement means no prompt is shown, but the request below still runs in
            // either case.
            if (requirement != null) {
                userAttentionInteractor.show(requirement)
            }

            featureRequirementsInteractor.execute(
                LocationPermissionRequest(scenario),
                ForceUpdateUserGeoCallback(this)
            )
        }
    }
}
