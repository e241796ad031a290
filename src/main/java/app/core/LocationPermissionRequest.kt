/*
 * Serializable requirements group naming one location scenario; toString prints it as
 * Location(scenario=...) instead of the class name.
 */
package app.core

import com.dorrarex.petka.domain.permission_requirements.model.LocationRequirementsScenario
import kotlinx.serialization.Serializable

@Serializable
data class LocationPermissionRequest(
    val scenario: LocationRequirementsScenario
) : FeatureRequirementsGroupInfo {
    override fun toString(): String = "Location(scenario=$scenario)"
}
