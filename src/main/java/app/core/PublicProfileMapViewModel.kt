package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import com.dorrarex.petka.domain.permission_requirements.model.LocationRequirementsScenario

/**
 * The map of a lost pet's public profile (in no file: written from its callers,
 * PublicProfileForLostPetMainComponent, MapSelectionHandler and PublicProfileMapViewModelForceUpdateUserGeo2):
 * the user's place and the lost pet's, where its tag was last heard (the volunteers' places of the tag).
 */
class PublicProfileMapViewModel(
    val locationInfoInteractor: LocationInfoInteractor,
    private val featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract,
    private val featureRequirementsInteractor: FeatureRequirementsInteractor,
    private val userAttentionInteractor: UserAttentionInteractor,
    private val lostModeInteractor: LostModeInteractor,
) : ViewModelBase() {

    /** The lost pet's tag (its server id), selected by the screen once its card is known. */
    private val selectedKtagId = MutableStateFlow<Long?>(null)
    private val lostPetPlace = MutableStateFlow<GeoData?>(null)
    private val needMoveCamera = MutableStateFlow(true)

    val mapData: StateFlow<MapData> = combine(
        locationInfoInteractor.userLocationFlow, selectedKtagId, lostPetPlace, needMoveCamera,
    ) { userGeo, ktagId, place, moveCamera ->
        when {
            ktagId == null && userGeo == null -> EmptyMapData
            ktagId == null -> PointMapData(userGeo?.coordinates, isHighlighted = false, shouldMoveCamera = moveCamera)
            // The pet's place is where its tag was heard, so it is as old as that detection.
            else -> ConnectedTagMapData(userGeo?.coordinates, place?.point, place == null || place.isFromLastKnownPosition, true, moveCamera, ktagId.toString())
        }
    }.stateIn(EmptyMapData, SharingStarted.Eagerly)

    /** Follows the lost pet's place while the map is shown: asked again when the servers' answer gets old. */
    suspend fun observeMapUpdates() = selectedKtagId.collectLatest { ktagId ->
        while (ktagId != null) {
            val result = lostModeInteractor.lostPetDetectionInfo(ktagId)
            if (result is SuccessState) {
                lostPetPlace.value = result.data
                needMoveCamera.value = true
            }
            delay((result as? SuccessState)?.maxAge?.times(1000) ?: RETRY_MILLIS)
        }
    }

    /** Shows the lost pet whose tag has id [ktagId] (none when null). */
    fun select(ktagId: Long?) {
        if (ktagId != selectedKtagId.value) lostPetPlace.value = null
        selectedKtagId.value = ktagId
    }

    fun onCameraAnimationCompleted(focusedTagId: String?) {
        needMoveCamera.value = false
    }

    /** The "my place" button: asks the user for location if it is missing, then updates the user's place. */
    fun forceUpdateUserGeo() {
        val requirements = LocationPermissionRequest(LocationRequirementsScenario.PublicProfileForLostPet)
        featureRequirementsScenarioFactory.createRequirement(requirements)?.let { userAttentionInteractor.requestAttention(it) }
        featureRequirementsInteractor.executeRequiringPermissionsAndServices(requirements) {
            needMoveCamera.value = true
            locationInfoInteractor.forceUpdateUserGeo()
        }
    }

    private companion object {
        const val RETRY_MILLIS = 60_000L
    }
}
