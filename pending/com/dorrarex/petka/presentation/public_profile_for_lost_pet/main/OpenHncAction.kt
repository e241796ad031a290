/*
 * Follows the same steps as the location flow, but for Bluetooth in the HncForVolunteer scenario.
 * It shows any requirement prompt, then runs the Bluetooth requirement check with OpenHncCallback
 * bound to the view model.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.BluetoothScenario
import com.dorrarex.petka.domain.permission_requirements.model.BluetoothRequirementsScenario

internal class OpenHncAction(
    private val component: PublicProfileForLostPetMainComponentScreen,
) : () -> Unit {
    override fun invoke() {
        component.viewModel.run {
            val scenario = BluetoothRequirementsScenario.HncForVolunteer
            val requirement =
                featureRequirementsScenarioFactory.createRequirement(BluetoothScenario(scenario))
            // Skipped when the factory returns null; execute still runs afterwards.
            if (requirement != null) {
                userAttentionInteractor.show(requirement)
            }

            featureRequirementsInteractor.execute(
                BluetoothScenario(scenario),
                OpenHncCallback(this)
            )
        }
    }
}
