/*
 * Handles confirming the close-pet dialog: it hides the dialog and records an analytics event. It
 * then builds a Bluetooth requirement for the HncForOwner scenario and hands searchPet to
 * executeRequiringPermissionsAndServices.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import app.core.BluetoothScenario
import androidx.compose.runtime.MutableState
import com.dorrarex.petka.domain.permission_requirements.model.BluetoothRequirementsScenario

internal class ClosePetDialogConfirmAction(
	private val component: LostModeTurningOnComponentScreen,
	private val shouldShowDialogAboutClosePet: MutableState<Boolean>,
) : () -> Unit {

	override fun invoke() {
		// The dialog flag is cleared first, so the dialog closes before the requirement flow
		// starts.
		shouldShowDialogAboutClosePet.value = false
		with(component.viewModel) {
			localSearchAnalyticsInteractor.trackLostPetNearbyAlertFind()
			val uiData = featureRequirementsScenarioFactory.createRequirement(
				BluetoothScenario(BluetoothRequirementsScenario.HncForOwner),
			)
			// A null requirement skips requestAttention, but the permission call below still runs.
			uiData?.let(userAttentionInteractor::requestAttention)
			featureRequirementsInteractor.executeRequiringPermissionsAndServices(
				featureRequirementsGroupInfo = BluetoothScenario(BluetoothRequirementsScenario.HncForOwner),
				block = ::searchPet,
			)
		}
	}
}
