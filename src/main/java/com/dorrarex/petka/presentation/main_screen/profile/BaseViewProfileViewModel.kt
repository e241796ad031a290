/*
 * Builds one pet's profile state, pairing the pet's record with the sound state of its tag, and
 * starts the nearby search for that tag. petState follows the pet's record from the pets
 * interactor and switches to the tag's sound stream whenever the record links a tag. It is held as
 * a StateFlow in the view-model scope, started at construction and seeded from the pet passed in.
 * openSearch reads petState's current value, fetches the tag, raises the Bluetooth attention
 * request, then leaves tracking and navigation to the requirements interactor's callback.
 */
package com.dorrarex.petka.presentation.main_screen.profile

import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import com.dorrarex.petka.domain.permission_requirements.model.BluetoothRequirementsScenario
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import app.core.BluetoothScenario
import app.core.CreatedPetData
import app.core.FindNearbyMode
import app.core.LocalSearchScreen
import app.core.FeatureRequirementsInteractor
import app.core.KtagsInfoInteractor
import app.core.LocalSearchAnalyticsInteractor
import app.core.NavigationViewModel
import app.core.PermissionRequirementsFactoryContract
import app.core.PetWithSoundData
import app.core.PetsInfoInteractor
import app.core.SoundPlayingInteractor
import app.core.UserAttentionInteractor

abstract class BaseViewProfileViewModel(
    pet: CreatedPetData,
    petsInfoInteractor: PetsInfoInteractor,
    ktagsInfoInteractor: KtagsInfoInteractor,
    soundPlayingInteractor: SoundPlayingInteractor,
    featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract,
    featureRequirementsInteractor: FeatureRequirementsInteractor,
    userAttentionInteractor: UserAttentionInteractor,
    localSearchAnalyticsInteractor: LocalSearchAnalyticsInteractor,
) : NavigationViewModel() {
    /**
     * Constructor parameters kept as public properties; petsInfoInteractor is not kept, because it
     * is only needed to build petState.
     */
    val ktagsInfoInteractor: KtagsInfoInteractor = ktagsInfoInteractor
    val soundPlayingInteractor: SoundPlayingInteractor = soundPlayingInteractor
    val featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract = featureRequirementsScenarioFactory
    val featureRequirementsInteractor: FeatureRequirementsInteractor = featureRequirementsInteractor
    val userAttentionInteractor: UserAttentionInteractor = userAttentionInteractor
    val localSearchAnalyticsInteractor: LocalSearchAnalyticsInteractor = localSearchAnalyticsInteractor

    /**
     * Null records are dropped, so a missing record keeps the last value instead of clearing it.
     * flatMapLatest cancels the previous tag's collection on every new record: if kTagId changes
     * from A to B, A's states stop arriving.
     */
    val petState: StateFlow<PetWithSoundData> = petsInfoInteractor.getPetById(pet.id)
        .filterNotNull()
        .flatMapLatest { petData ->
            val kTagId = petData.kTagId
            if (kTagId == null) {
                // A pet without a tag yields a single value and nothing more until its record
                // changes.
                flowOf(PetWithSoundData(petData, SoundDataUnavailable, true))
            } else {
                flow {
                    // Each sound state is wrapped with the record from this emission, not with the
                    // constructor's pet.
                    soundPlayingInteractor.observeKtagState(kTagId).collect(PetSoundFlowCollector(this, petData))
                }
            }
        }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = PetWithSoundData(
                petData = pet,
                soundData = pet.kTagId.let { kTagId ->
                    if (kTagId == null) {
                        SoundDataUnavailable
                    } else {
                        // The seed reads the tag stream's current value, so the first state
                        // already carries the tag's known sound state before any collection runs.
                        soundPlayingInteractor.observeKtagState(kTagId).value
                    }
                },
                isSelected = true,
            ),
        )

    /**
     * The search for the pet nearby (its compiled form BaseViewProfileViewModelOnOpenSearch): asks
     * for Bluetooth first (the user's attention), then opens the hot-and-cold search for the pet's
     * tag once Bluetooth's permissions and service are there. A pet without a tag opens nothing.
     */
    fun openSearch() {
        // Read before launching, so the name and tag used are those shown at tap time even if
        // petState changes during the fetch.
        val pet = petState.value
        scope.launch {
            // A missing tag id or a null fetch result ends the coroutine with no prompt and no
            // navigation.
            val ktag = ktagsInfoInteractor.fetchKtag(pet.petData.kTagId ?: return@launch) ?: return@launch
            // The same scenario drives the attention prompt and the requirements' run.
            val scenario = BluetoothScenario(BluetoothRequirementsScenario.HncForOwner)
            // When createRequirement returns null, no attention is requested, but the requirements
            // run below still happens.
            featureRequirementsScenarioFactory.createRequirement(scenario)?.let { userAttentionInteractor.requestAttention(it) }
            featureRequirementsInteractor.executeRequiringPermissionsAndServices(scenario) {
                val params = FindNearbyMode(ktag)
                // Tracking and navigation share the same FindNearbyMode, and both run only when
                // the callback runs.
                localSearchAnalyticsInteractor.trackFindNearbyTap(params)
                sendNavigation(LocalSearchScreen(pet.petData.name, params), null)
            }
        }
    }
}
