package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.ActionCallback
import app.core.AnalyticsSink
import app.core.ErrorDialogType
import app.core.FeatureRequirementsInteractor
import app.core.KTagLocationFreshness
import app.core.LoadedState
import app.core.LocationInfoInteractor
import app.core.NavigationViewModel
import app.core.NotLoadedIntent
import app.core.NotificationCenterInteractorApi
import app.core.PermissionRequirementsFactoryContract
import app.core.PermissionsInteractor
import app.core.PublicProfilePetData
import app.core.ReachabilityObserver
import app.core.ResultState
import app.core.UserAttentionInteractor
import app.core.ValueHolder
import app.core.ViewPublicProfileRootParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class PublicProfileForLostPetMainViewModel(
    private val lostModeInteractor: ActionCallback,
    private val featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract,
    private val featureRequirementsInteractor: FeatureRequirementsInteractor,
    private val userAttentionInteractor: UserAttentionInteractor,
    private val notificationCenterInteractor: NotificationCenterInteractorApi,
    private val permissionsInteractor: PermissionsInteractor,
    private val servicesTurningOnAnalyticsInteractor: AnalyticsSink,
    private val locationInfoInteractor: LocationInfoInteractor,
    reachabilityObserver: ReachabilityObserver
) : NavigationViewModel() {

    // each state is restored from the state keeper and registered there to be saved again
    private val intentState: MutableStateFlow<ResultState?> = run {
        // Each state uses the same key for consume and register, so renaming only one of them
        // loses the value when state is restored.
        val serializer = ValueHolder.serializer(ResultState.serializer().nullable)
        val state = MutableStateFlow(stateKeeper.consume("intent", serializer)?.value)
        stateKeeper.register("intent", serializer) { ValueHolder(state.value) }
        state
    }
    private val lostPetKTagIdState: MutableStateFlow<Long?> = run {
        val serializer = ValueHolder.serializer(Long.serializer().nullable)
        val state = MutableStateFlow(stateKeeper.consume("lostPetKTagId", serializer)?.value)
        stateKeeper.register("lostPetKTagId", serializer) { ValueHolder(state.value) }
        state
    }
    private val lostPetKTagMacAddressState: MutableStateFlow<String?> = run {
        val serializer = ValueHolder.serializer(String.serializer().nullable)
        val state = MutableStateFlow(stateKeeper.consume("lostPetKTagMacAddress", serializer)?.value)
        stateKeeper.register("lostPetKTagMacAddress", serializer) { ValueHolder(state.value) }
        state
    }
    private val publicProfilePetDataState: MutableStateFlow<PublicProfilePetData?> = run {
        val serializer = ValueHolder.serializer(PublicProfilePetData.serializer().nullable)
        val state = MutableStateFlow(stateKeeper.consume("publicProfilePetData", serializer)?.value)
        stateKeeper.register("publicProfilePetData", serializer) { ValueHolder(state.value) }
        state
    }
    private val errorDialogTypeState: MutableStateFlow<ErrorDialogType?> = run {
        val serializer = ValueHolder.serializer(ErrorDialogType.serializer().nullable)
        val state = MutableStateFlow(stateKeeper.consume("errorDialogType", serializer)?.value)
        stateKeeper.register("errorDialogType", serializer) { ValueHolder(state.value) }
        state
    }

    init {
        scope.launch {
            // Null intents are skipped, so a restored null intent keeps the restored tag id and
            // MAC address.
            intentState.collect {
                if (it == null)
                    return@collect

                lostPetKTagMacAddressState.value = it.kTagMacAddress
                lostPetKTagIdState.value = it.kTagId
            }
        }
    }

    /**
     * This state is not registered with the state keeper, so it always starts as null after a
     * restore.
     */
    private val lostPetCoordinatesState = MutableStateFlow<KTagLocationFreshness?>(null)

    val permissionsStatusState = permissionsInteractor.aggregatedPermissionsState
    val reachabilityState = reachabilityObserver.observeReachability()

    /**
     * A non-null intent refreshes the tag id and MAC address, is stored, then is dispatched by
     * type. A null intent replays the last stored one and throws IllegalStateException if none was
     * ever stored.
     */
    fun processNewIntent(intent: ResultState?) {
        if (intent != null) {
            lostPetKTagMacAddressState.value = intent.kTagMacAddress
            lostPetKTagIdState.value = intent.kTagId
            // Setting this also wakes the collector in init, which writes the same MAC address and
            // id again.
            intentState.value = intent

            when (intent) {
                is LoadedState -> {
                    publicProfilePetDataState.value = PublicProfilePetData(
                        data = intent.data.petData,
                        foundKTagMacAddress = intent.kTagMacAddress
                    )
                    // The value was assigned just above, so the navigation params never get null
                    // here.
                    sendNavigation(ViewPublicProfileRootParams(publicProfilePetDataState.value), null)
                }

                is NotLoadedIntent -> scope.launch { processNotLoadedIntent(intent) }

                else -> {}
            }
        } else {
            // falls back to the last processed intent
            processNewIntent(intentState.value ?: throw IllegalStateException("no intent in public profile"))
        }
    }

    /**
     * Launches into the scope and returns at once, before observing starts.
     */
    fun startLostPetCoordinatesObservingWhenReady() {
        scope.launch { observeLostPetCoordinates() }
    }

    fun stopLostPetCoordinatesObservingWhenReady() {
        scope.launch { stopObservingLostPetCoordinates() }
    }
}
