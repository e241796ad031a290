package com.dorrarex.petka.presentation.main_screen

import com.dorrarex.petka.data.permissions.LocationAccuracyState
import com.dorrarex.petka.domain.permission_requirements.model.LocationRequirementsScenario
import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreenParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.core.AppPreferences
import app.core.FeatureRequirementsInteractor
import app.core.LazyProvider
import app.core.LocalSearchAnalytics
import app.core.LocationPermissionRequest
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import app.core.MainScreenIntent
import app.core.MyPetNotificationType
import app.core.NavigationResults
import app.core.NavigationViewModel
import app.core.NotificationAnalyticsTracker
import app.core.NotificationCenterInteractorApi
import app.core.OpenScreenCommand
import app.core.PermissionRequirementsFactoryContract
import app.core.PermissionsInteractor
import app.core.PetNotificationTapIntent
import app.core.PetsInfoInteractor
import app.core.ReachabilityObserver
import app.core.SelectedPetInteraction
import com.dorrarex.petka.domain.analytics.shared.services.ServicesAnalyticsReporter
import app.core.SoundPlayingProvider
import app.core.TurnOnLocationServiceEvent
import app.core.TurnOnServicesIntent
import app.core.UserAttentionInteractor

/**
 * Holds main screen state and routes screen intents to navigation, analytics, sound playback and
 * location requests.
 */
class MainScreenViewModel(
    reachabilityObserver: ReachabilityObserver,
    private val selectedPetInteractor: SelectedPetInteraction,
    private val petsInfoInteractor: PetsInfoInteractor,
    private val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor,
    private val servicesTurningOnAnalyticsInteractor: ServicesAnalyticsReporter,
    private val soundPlayingInteractor: SoundPlayingProvider,
    private val permissionsInteractor: PermissionsInteractor,
    private val featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract,
    private val featureRequirementsInteractor: FeatureRequirementsInteractor,
    private val userAttentionInteractor: UserAttentionInteractor,
    private val locationInfoInteractor: LazyProvider,
    private val notificationCenterInteractor: NotificationCenterInteractorApi,
    private val localSearchAnalyticsInteractor: LocalSearchAnalytics,
    private val notificationCenterAnalyticsInteractor: NotificationAnalyticsTracker,
    prefs: AppPreferences,
) : NavigationViewModel() {

    val intentState = MutableStateFlow<MainScreenIntent?>(null)
    val permissionState = permissionsInteractor.aggregatedPermissionsState
    val reachability = reachabilityObserver.observeReachability()

    /**
     * Maps to the pet id and drops repeats, so observePet is resubscribed only when the selected
     * id changes. flatMapLatest cancels the previous pet's observation, and a null selection
     * passes null to observePet.
     */
    val selectedPetFlow = selectedPetInteractor.selectedPet
        .map { it?.id }
        .distinctUntilChanged()
        .flatMapLatest { petId -> petsInfoInteractor.observePet(petId) }

    /**
     * True when either notification source has unread items. It starts as false and subscribes on
     * the first collection only, then keeps running for the life of the scope.
     */
    val hasUnreadNotifications = toStateFlow(
        combine(
            notificationCenterInteractor.observeHasUnreadPetNotifications(),
            notificationCenterInteractor.observeHasUnreadUserNotifications(),
        ) { hasUnreadPetNotifications: Boolean, hasUnreadUserNotifications: Boolean ->
            hasUnreadPetNotifications || hasUnreadUserNotifications
        },
        false,
        SharingStarted.Lazily,
    )

    /**
     * Runs once per view model instance, so the shown event is reported once per instance and not
     * on every recomposition.
     */
    init {
        mainScreenAnalyticsInteractor.reportMainScreenShown()
    }

    /**
     * The initial value is read directly from prefs, so collectors get the stored flag before the
     * observer emits anything.
     */
    val showOwnerContactInfo = prefs
        .observeHasUserSeenOwnerContactInfoScreen()
        .stateIn(scope, SharingStarted.Lazily, prefs.hasUserSeenOwnerContactInfoScreen)

    /**
     * Reports analytics, then asks for user attention if a main-screen location requirement is
     * created. The geo refresh is not called directly; it is handed to runWithRequirements.
     */
    fun forceUpdateUserGeo() {
        mainScreenAnalyticsInteractor.reportForceUpdateUserGeo()
        // createRequirement may return null, and then no attention request is made.
        featureRequirementsScenarioFactory.createRequirement(LocationPermissionRequest(LocationRequirementsScenario.MainScreen))
            ?.let { userAttentionInteractor.requestAttention(it) }
        val requirements = LocationPermissionRequest(LocationRequirementsScenario.MainScreen)
        featureRequirementsInteractor.runWithRequirements(requirements) {
            locationInfoInteractor.forceUpdateUserGeo()
        }
    }

    fun onIntent(intent: MainScreenIntent) {
        intent.toString()

        when (intent) {
            is PetNotificationTapIntent -> {
                /**
                 * Tap on a notification in the Notification Center
                 */
                notificationCenterInteractor.markAsRead((intent).notificationId)

                // STEAL_PET, FOUND_PET_NEARBY and ATTRACTED_BY_COMPASS each log their own tap
                // event and then share the profile navigation. Any other type except PLAY_SOUND
                // does nothing more.
                when ((intent).notificationType) {
                    MyPetNotificationType.STEAL_PET -> {
                        notificationCenterAnalyticsInteractor.reportStealPetNotificationTap()
                        processMyPetNotificationTapIntent(intent)
                    }
                    MyPetNotificationType.FOUND_PET_NEARBY -> {
                        notificationCenterAnalyticsInteractor.reportFoundPetNearbyNotificationTap()
                        processMyPetNotificationTapIntent(intent)
                    }
                    MyPetNotificationType.ATTRACTED_BY_COMPASS -> {
                        notificationCenterAnalyticsInteractor.reportAttractedByCompassNotificationTap()
                        processMyPetNotificationTapIntent(intent)
                    }
                    // Playback runs in the view model scope. requireNotNull throws
                    // IllegalArgumentException inside that coroutine if the current owner has no
                    // pet.
                    MyPetNotificationType.PLAY_SOUND -> scope.launch {
                        soundPlayingInteractor.play(requireNotNull(petsInfoInteractor.getPetOfCurrentOwner()), isImmediately = true)
                    }
                    else -> Unit
                }
            }
            TurnOnServicesIntent -> {
                // Both flags are read once from their current state values when the intent
                // arrives.
                servicesTurningOnAnalyticsInteractor.reportServicesTurningOn(
                    isReachable = permissionsInteractor.isReachable.value,
                    isLocationServicesEnabled = permissionsInteractor.isLocationServicesEnabled.value
                )
                val accuracyState = permissionsInteractor.locationAccuracyState.value
                // Only the Disabled state sends the event. Any other accuracy state ends after the
                // analytics report.
                if (accuracyState == LocationAccuracyState.Disabled) {
                    sendEvent(TurnOnLocationServiceEvent(isHighAccuracyRequested = true), null)
                }
            }
            else -> Unit
        }
    }

    /**
     * Opens the profile screen first, then queues the scroll event for this notification with
     * afterOpeningProfileScreen set to true.
     */
    fun processMyPetNotificationTapIntent(intent: PetNotificationTapIntent) {
        NavigationResults.handle(router.navigate(OpenScreenCommand(ProfileRootComponentScreenParams)))
        // Sent from a coroutine because a channel send suspends.
        scope.launch { eventChannel.send(MainScreenEvent.ScrollToNotificationInProfileEvent(afterOpeningProfileScreen = true, notificationId = intent.notificationId)) }
    }
}
