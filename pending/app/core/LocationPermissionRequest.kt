package app.core

import com.dorrarex.petka.domain.permission_requirements.model.LocationRequirementsScenario
import kotlinx.serialization.Serializable

@Serializable
internal data class LocationPermissionRequest(
    val scenario: LocationRequirementsScenario
) : FeatureRequirementsGroupInfo {
    /**
     * Passes itself to the shared resolveOutcome, so the scenario is seen together with both grant
     * flags.
     */
    override fun toOutcome(
        isGranted: Boolean,
        isBackgroundGranted: Boolean
    ): PermissionRequirementsResult.Outcome = resolveOutcome(this, isGranted, isBackgroundGranted)

    override fun toString(): String = "Location(scenario=$scenario)"
}
