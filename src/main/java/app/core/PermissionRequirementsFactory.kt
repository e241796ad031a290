/*
 * Turns a feature's requirement group into a pending permission requirement, or null when nothing
 * is missing. It reads the current values of the interactor's flows, choosing the flows by whether
 * the input is a BluetoothScenario or a LocationPermissionRequest. It hands two booleans to
 * toRequirementsResult and maps that result onto the returned type. Any other input type, or any
 * other result type, throws NoWhenBranchMatchedException.
 */
package app.core

import com.dorrarex.petka.domain.permission_requirements.model.FeatureRequirementsState.EverythingGranted

class PermissionRequirementsFactory(val permissionsInteractor: PermissionsInteractor) :
    PermissionRequirementsFactoryContract {
    override fun createRequirement(featureRequirementsGroupInfo: FeatureRequirementsGroupInfo): PermissionRequirement? {
        val interactor = permissionsInteractor
        val isBluetoothScenario = featureRequirementsGroupInfo is BluetoothScenario
        val backgroundLocationPermissionGranted: Boolean
        // Bluetooth takes backgroundWorkFlow here; location needs both fine and background
        // location, and && skips reading the background flow when fine is false.
        if (isBluetoothScenario) {
            backgroundLocationPermissionGranted = interactor.backgroundWorkFlow.value as Boolean
        } else {
            if (featureRequirementsGroupInfo !is LocationPermissionRequest) {
                throw NoWhenBranchMatchedException()
            }
            backgroundLocationPermissionGranted = interactor.fineLocationPermissionFlow.value as Boolean &&
                interactor.backgroundLocationPermissionFlow.value as Boolean
        }
        val gpsEnabled: Boolean
        // Bluetooth checks gpsEnabledFlow, while location checks networkLocationFlow.
        if (isBluetoothScenario) {
            gpsEnabled = interactor.gpsEnabledFlow.value as Boolean
        } else {
            if (featureRequirementsGroupInfo !is LocationPermissionRequest) {
                throw NoWhenBranchMatchedException()
            }
            gpsEnabled = interactor.networkLocationFlow.value as Boolean
        }
        val requirementsResult = featureRequirementsGroupInfo
            .toRequirementsResult(backgroundLocationPermissionGranted, gpsEnabled)
        // EverythingGranted gives null, NoPermissions2 becomes NoPermissions and NoServices
        // becomes NoServices2 around the original input, and a FeatureRequirementsGroup is
        // returned as is.
        return if (requirementsResult == EverythingGranted) {
            null
        } else if (requirementsResult is NoPermissions2) {
            NoPermissions(featureRequirementsGroupInfo)
        } else if (requirementsResult is FeatureRequirementsGroup) {
            requirementsResult
        } else {
            if (requirementsResult !is NoServices) {
                throw NoWhenBranchMatchedException()
            }
            NoServices2(featureRequirementsGroupInfo)
        }
    }
}
