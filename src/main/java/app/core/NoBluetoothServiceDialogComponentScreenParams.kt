/*
 * Serializable ScreenParams whose only value is a BluetoothRequirementsScenario, so the scenario
 * travels with the screen.
 */
package app.core

import com.dorrarex.petka.domain.permission_requirements.model.BluetoothRequirementsScenario
import kotlinx.serialization.Serializable

@Serializable
data class NoBluetoothServiceDialogComponentScreenParams(
    val scenario: BluetoothRequirementsScenario,
) : ScreenParams
