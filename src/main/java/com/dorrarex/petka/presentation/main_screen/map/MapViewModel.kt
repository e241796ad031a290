package com.dorrarex.petka.presentation.main_screen.map

import app.core.ConnectedTagMapData
import app.core.CreatedPetData
import app.core.EmptyMapData
import app.core.FeatureRequirementsInteractor
import app.core.KtagsGeoRepository
import app.core.LocationPermissionRequest
import app.core.MapData
import app.core.PermissionRequirementsFactoryContract
import app.core.PointMapData
import app.core.SelectedPetInteractor
import app.core.UserAttentionInteractor
import app.core.UserTagMapData
import app.core.ViewModelBase
import com.dorrarex.petka.data.location.UserGeoDataSourceImpl
import com.dorrarex.petka.domain.permission_requirements.model.LocationRequirementsScenario
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The main screen's map: the user's place and the selected pet's tag (near, or its last place: the
 * servers' or where this phone last heard it, the newer, as the first commit's map data reads it from
 * the location interactor's tag states); the camera moves to them when the user asks or another pet is selected.
 */
class MapViewModel(
    private val selectedPetInteractor: SelectedPetInteractor,
    private val ktagsGeoRepository: KtagsGeoRepository,
    private val userGeoDataSource: UserGeoDataSourceImpl,
    private val featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract,
    private val featureRequirementsInteractor: FeatureRequirementsInteractor,
    private val userAttentionInteractor: UserAttentionInteractor,
) : ViewModelBase() {

    /** The camera is to move: a pet selected, or the user's place asked for; cleared once it has moved. */
    private val needMoveCamera = MutableStateFlow(true)

    private val selectedPet = selectedPetInteractor.selectedPet.map { it?.id to it?.kTagId }.distinctUntilChanged()

    val mapData: StateFlow<MapData> = combine(
        combine(selectedPetInteractor.selectedPet, selectedPetInteractor.isSelectedKtagNear) { pet, near -> pet to near },
        userGeoDataSource.geoState,
        ktagsGeoRepository.observeKtagsGeo(),
        needMoveCamera,
    ) { (pet: CreatedPetData?, isNear: Boolean), userGeo, tagsGeo, cameraToMove ->
        val tagId = pet?.kTagId
        // Only the flag moves the camera: the geo source marks every place "first or forced" while fine
        // location is allowed, which kept the data equal (no new move) when "my place" was tapped after a drag.
        val moveCamera = cameraToMove
        when {
            userGeo == null && tagId == null -> EmptyMapData
            tagId == null -> PointMapData(userGeo?.coordinates, isHighlighted = false, shouldMoveCamera = moveCamera)
            isNear -> UserTagMapData(userGeo?.coordinates, userGeo?.isOutdated == true, true, moveCamera, tagId.toString())
            else -> {
                val tagGeo = tagsGeo.entries.firstOrNull { it.key.id == tagId }?.value
                ConnectedTagMapData(userGeo?.coordinates, tagGeo?.point, tagGeo?.isFromLastKnownPosition == true, false, moveCamera, tagId.toString())
            }
        }
    }.stateIn(EmptyMapData, SharingStarted.Eagerly)

    /** Follows the user's place and the tags' places while the map is shown; a newly selected pet moves the camera. */
    suspend fun observeMapUpdates() = coroutineScope {
        startObserving(this)
        selectedPet.collect { needMoveCamera.value = true }
    }

    private fun startObserving(scope: CoroutineScope) {
        userGeoDataSource.startGeoObserving(scope)
        ktagsGeoRepository.startTagsGeoObserving(scope)
    }

    /** The camera has moved to the data shown. */
    fun onCameraAnimationCompleted(focusedTagId: String?) {
        needMoveCamera.value = false
    }

    /**
     * The "my place" button: asks the user for location (permission, service) if it is missing,
     * then updates the user's place and moves the camera to it.
     */
    fun onUpdateCurrentUserLocationClick() {
        val requirements = LocationPermissionRequest(LocationRequirementsScenario.MainScreen)
        featureRequirementsScenarioFactory.createRequirement(requirements)?.let { userAttentionInteractor.requestAttention(it) }
        featureRequirementsInteractor.executeRequiringPermissionsAndServices(requirements) {
            needMoveCamera.value = true
            userGeoDataSource.forceUpdateUserGeo()
        }
    }
}
