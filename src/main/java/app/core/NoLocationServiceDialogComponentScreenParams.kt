package app.core

import com.dorrarex.petka.domain.permission_requirements.model.LocationRequirementsScenario
import kotlinx.serialization.Serializable

/**
 * Serializable screen parameters carrying which location requirements scenario applies.
 */
@Serializable
internal data class NoLocationServiceDialogComponentScreenParams(val scenario: LocationRequirementsScenario) : ScreenParams
