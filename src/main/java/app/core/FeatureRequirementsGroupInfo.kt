package app.core

import com.dorrarex.petka.domain.permission_requirements.model.FeatureRequirementsState
import kotlinx.serialization.Serializable

/**
 * A feature's group of needs: Bluetooth (BluetoothScenario) or location (LocationPermissionRequest),
 * each with the scenario that asks.
 */
@Serializable
sealed interface FeatureRequirementsGroupInfo {
    /** What the group comes to with its permission and its service in these states. */
    fun toRequirementsResult(isPermissionAllowed: Boolean, isGeolocationEnabled: Boolean): PermissionRequirementsResult = when {
        isPermissionAllowed && isGeolocationEnabled -> FeatureRequirementsState.EverythingGranted
        isPermissionAllowed -> NoServices(this)
        isGeolocationEnabled -> NoPermissions2(this)
        else -> FeatureRequirementsGroup().also { it.featureRequirementsGroupInfo = this }
    }
}

/** What a feature's permissions and services come to: everything granted, or what is missing. */
interface PermissionRequirementsResult

/** What the user is asked to attend to (UserAttentionInteractor): a group's missing permissions, services or both. */
interface PermissionRequirement {
    val featureRequirementsGroupInfo: FeatureRequirementsGroupInfo
}
