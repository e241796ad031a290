/*
 * Holds the state of the lost pet's public profile screen: the tag id, the tag MAC address, the
 * pet card and the error dialog. processNewIntent is the entry point. It copies the tag fields and
 * the card from the intent, stores the intent, and navigates to the profile root with the card. A
 * coroutine on scope also copies the tag fields from every non-null intent stored in intentState.
 * A null intent replays the last stored one.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.LostModeInteractor
import app.core.ServicesTurningOnAnalyticsInteractor
import com.dorrarex.petka.presentation.main_screen.atoms.error_dialog.ErrorDialogType
import app.core.FeatureRequirementsInteractor
import app.core.LocationInfoInteractor
import app.core.NavigationViewModel
import app.core.NotificationCenterInteractorApi
import app.core.PermissionRequirementsFactoryContract
import app.core.PermissionsInteractor
import app.core.PublicProfileArgs
import app.core.PublicProfilePetData
import app.core.ReachabilityObserver
import app.core.UserAttentionInteractor
import app.core.ValueHolder
import app.core.ViewPublicProfileRootParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Uses stateKeeper, scope, sendNavigation and goBack from NavigationViewModel. The state
 * properties read stateKeeper in their initializers, so it must already be usable while this
 * class's properties are being initialized.
 */
class PublicProfileForLostPetMainViewModel(
    private val lostModeInteractor: LostModeInteractor,
    private val featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract,
    private val featureRequirementsInteractor: FeatureRequirementsInteractor,
    private val userAttentionInteractor: UserAttentionInteractor,
    private val notificationCenterInteractor: NotificationCenterInteractorApi,
    private val permissionsInteractor: PermissionsInteractor,
    private val servicesTurningOnAnalyticsInteractor: ServicesTurningOnAnalyticsInteractor,
    private val locationInfoInteractor: LocationInfoInteractor,
    reachabilityObserver: ReachabilityObserver
) : NavigationViewModel() {

    // each state is restored from the state keeper and registered there to be saved again
    // The intent (PublicProfileArgs) is not saved: its card is, below.
    private val intentState = MutableStateFlow<PublicProfileArgs?>(null)
    val lostPetKTagIdState: MutableStateFlow<Long?> = run {
        val serializer = ValueHolder.serializer(Long.serializer().nullable)
        // On a fresh start consume finds nothing and the state starts at null. A saved ValueHolder
        // restores its value, which may itself be null.
        val state = MutableStateFlow(stateKeeper.consume("lostPetKTagId", serializer)?.value)
        // The lambda reads state.value when saving happens, so the latest value is saved rather
        // than the initial one.
        stateKeeper.register("lostPetKTagId", serializer) { ValueHolder(state.value) }
        state
    }
    private val lostPetKTagMacAddressState: MutableStateFlow<String?> = run {
        val serializer = ValueHolder.serializer(String.serializer().nullable)
        val state = MutableStateFlow(stateKeeper.consume("lostPetKTagMacAddress", serializer)?.value)
        stateKeeper.register("lostPetKTagMacAddress", serializer) { ValueHolder(state.value) }
        state
    }
    val publicProfilePetDataState: MutableStateFlow<PublicProfilePetData?> = run {
        val serializer = ValueHolder.serializer(PublicProfilePetData.serializer().nullable)
        val state = MutableStateFlow(stateKeeper.consume("publicProfilePetData", serializer)?.value)
        stateKeeper.register("publicProfilePetData", serializer) { ValueHolder(state.value) }
        state
    }
    val errorDialogTypeState: MutableStateFlow<ErrorDialogType?> = run {
        val serializer = ValueHolder.serializer(ErrorDialogType.serializer().nullable)
        val state = MutableStateFlow(stateKeeper.consume("errorDialogType", serializer)?.value)
        stateKeeper.register("errorDialogType", serializer) { ValueHolder(state.value) }
        state
    }

    init {
        scope.launch {
            intentState.collect {
                // intentState starts at null, so the first collected value is skipped.
                if (it == null)
                    return@collect

                // Both fields become null when the intent has no pet data, and the id is also null
                // when the card lacks lost pet or pet data.
                lostPetKTagMacAddressState.value = it.publicProfilePetData?.kTagMacAddress
                lostPetKTagIdState.value = it.publicProfilePetData?.lostPetData?.petData?.kTagId
            }
        }
    }

    // The permissions' alert banner (aggregatedPermissionsState, AlertBannerState) waits in pending/ with the main screen's banners.
    val reachabilityState = reachabilityObserver.observeReachability()

    fun processNewIntent(intent: PublicProfileArgs?) {
        // A null intent replays the last stored intent through the same path. intentState starts
        // null in every new instance and is never restored, so a null that comes before any
        // non-null intent throws IllegalStateException.
        if (intent != null) {
            lostPetKTagMacAddressState.value = intent.publicProfilePetData?.kTagMacAddress
            lostPetKTagIdState.value = intent.publicProfilePetData?.lostPetData?.petData?.kTagId
            intentState.value = intent

            // The card, once loaded (the notification center's LostPetNavigation), opens the profile sheet;
            // without it the sheet shows its loader.
            publicProfilePetDataState.value = intent.publicProfilePetData
            // The card is read back from publicProfilePetDataState, so navigation gets the value
            // just taken from this intent, null included.
            sendNavigation(ViewPublicProfileRootParams(publicProfilePetDataState.value), null)
        } else {
            // falls back to the last processed intent
            processNewIntent(intentState.value ?: throw IllegalStateException("no intent in public profile"))
        }
    }

    /** The back button leaves the lost pet's map. */
    fun onBackButtonClick() = goBack()
}
