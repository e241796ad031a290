/*
 * Serializable feature-requirements group that wraps one Bluetooth requirements scenario and
 * prints it in a short form.
 */
package app.core

import com.dorrarex.petka.domain.permission_requirements.model.BluetoothRequirementsScenario
import kotlinx.serialization.Serializable

@Serializable
data class BluetoothScenario(
    val scenario: BluetoothRequirementsScenario
) : FeatureRequirementsGroupInfo {
    override fun toString(): String = "Bluetooth(scenario=$scenario)"
}
