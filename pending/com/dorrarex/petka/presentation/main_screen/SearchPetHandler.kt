/*
 * Starts a pet search for a pet and its tag once the Bluetooth requirements of the owner scenario
 * are handled.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.BluetoothScenario
import app.core.CreatedPetData
import app.core.KtagData
import com.dorrarex.petka.domain.permission_requirements.model.BluetoothRequirementsScenario

class SearchPetHandler(
    private val receiver: MainScreenViewModel,
) : (CreatedPetData, KtagData) -> Unit {

    override fun invoke(p1: CreatedPetData, p2: KtagData) {
        with(receiver) {
            // If the factory makes a requirement for this scenario, it is shown to the user first;
            // a null result skips that step.
            val feature = BluetoothScenario(BluetoothRequirementsScenario.HncForOwner)
            featureRequirementsScenarioFactory.createRequirement(feature)
                ?.let { requirement -> userAttentionInteractor.show(requirement) }
            // execute receives a fresh scenario with the same value and the callback from
            // onSearchPetAfterRequirements, bound to this pet and tag.
            featureRequirementsInteractor.execute(
                BluetoothScenario(BluetoothRequirementsScenario.HncForOwner),
                onSearchPetAfterRequirements(p1, p2),
            )
        }
    }
}
