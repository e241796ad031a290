package com.dorrarex.petka.presentation.main_screen

import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.petka.domain.permission_requirements.model.BluetoothRequirementsScenario
import com.dorrarex.petka.domain.permission_requirements.model.LocationRequirementsScenario
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreenParams
import com.dorrarex.petka.presentation.owner_profile.profile.OwnerProfileComponentScreenParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.core.AlertBannerState
import app.core.AppPreferences2
import app.core.MainScreenPermissionsAndServicesHostParams
import app.core.NoInternetBanner
import app.core.PermissionsProblem
import app.core.ServicesAvailability
import com.dorrarex.petka.domain.EverythingGranted
import com.dorrarex.petka.domain.NoBluetoothOrLocationPermissions
import com.dorrarex.petka.domain.NoOtherPermissions
import com.dorrarex.petka.domain.NoPermissionsAndServices
import com.dorrarex.petka.presentation.shared.permissions.PermissionsFilterAll
import app.core.BluetoothScenario
import app.core.CreatedPetData
import app.core.FeatureRequirementsInteractor
import app.core.Ktag
import app.core.FindNearbyMode
import app.core.LocalSearchScreen
import app.core.KTagConnectionScreenParams
import app.core.LocalSearchAnalyticsInteractor
import app.core.LocationInfoInteractor
import app.core.LocationPermissionRequest
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import app.core.MainScreenIntent
import app.core.NavigationViewModel
import app.core.NotificationAnalyticsTracker
import app.core.NotificationCenterInteractorApi
import app.core.PermissionRequirementsFactoryContract
import app.core.PermissionsInteractor
import app.core.PetNotificationTapIntent
import app.core.PetsInfoInteractor
import app.core.ReachabilityObserver
import app.core.SelectedPetInteractor
import app.core.ServicesTurningOnAnalyticsInteractor
import app.core.SoundPlayingInteractor
import app.core.TooManyProfilesDialogParams
import app.core.UserAttentionInteractor
import app.core.LocationRequest2
import javax.inject.Provider

/**
 * Holds main screen state and routes screen intents to navigation, analytics, sound playback and
 * location requests.
 */
class MainScreenViewModel(
    reachabilityObserver: ReachabilityObserver,
    val selectedPetInteractor: SelectedPetInteractor,
    private val petsInfoInteractor: PetsInfoInteractor,
    val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor,
    private val servicesTurningOnAnalyticsInteractor: ServicesTurningOnAnalyticsInteractor,
    private val soundPlayingInteractor: Provider<SoundPlayingInteractor>,
    private val permissionsInteractor: PermissionsInteractor,
    val featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract,
    val featureRequirementsInteractor: FeatureRequirementsInteractor,
    val userAttentionInteractor: UserAttentionInteractor,
    private val locationInfoInteractor: Provider<LocationInfoInteractor>,
    private val notificationCenterInteractor: NotificationCenterInteractorApi,
    val localSearchAnalyticsInteractor: Provider<LocalSearchAnalyticsInteractor>,
    private val notificationCenterAnalyticsInteractor: NotificationAnalyticsTracker,
    prefs: AppPreferences2,
) : NavigationViewModel() {

    val intentState = MutableStateFlow<MainScreenIntent?>(null)
    val permissionState = permissionsInteractor.allRequiredPermissionsFlow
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
    val hasUnreadNotifications = combine(
            notificationCenterInteractor.observeHasUnreadPetNotifications(),
            notificationCenterInteractor.observeHasUnreadUserNotifications(),
        ) { hasUnreadPetNotifications: Boolean, hasUnreadUserNotifications: Boolean ->
            hasUnreadPetNotifications || hasUnreadUserNotifications
        }.stateIn(scope, SharingStarted.Lazily, false)

    /**
     * Runs once per view model instance, so the shown event is reported once per instance and not
     * on every recomposition.
     */
    init {
        // The main screen's start: the daily analytics work is scheduled (TaskScheduler, kept if queued).
        mainScreenAnalyticsInteractor.scheduleAnalytics()
    }

    /**
     * The alert banner: a permissions or services problem first, else no internet; null when all is
     * well. Bluetooth's permissions and location's come before the other permissions.
     */
    val alertBannerState = combine(
        combine(permissionsInteractor.backgroundWorkFlow, permissionsInteractor.fineLocationPermissionFlow, permissionsInteractor.allRequiredPermissionsFlow) { bluetooth, location, all ->
            Triple(bluetooth, location, all)
        },
        permissionsInteractor.gpsEnabledFlow,
        permissionsInteractor.networkLocationFlow,
        reachability,
    ) { (bluetoothGranted, locationGranted, allGranted), bluetoothOn, locationOn, reachable ->
        val servicesOn = bluetoothOn && locationOn
        val state = when {
            !allGranted && !servicesOn -> NoPermissionsAndServices
            !bluetoothGranted || !locationGranted -> NoBluetoothOrLocationPermissions
            !allGranted -> NoOtherPermissions
            !servicesOn -> ServicesAvailability(isLocationEnabled = locationOn, isBluetoothEnabled = bluetoothOn)
            else -> EverythingGranted
        }
        when {
            state != EverythingGranted -> PermissionsProblem(state)
            !reachable -> NoInternetBanner
            else -> null
        }
    }.stateIn(scope, SharingStarted.Lazily, null)

    /**
     * A permissions banner opens the main screen's permissions and services host (with the services step when services
     * are off too); services alone off open nothing (the features' requirements ask for them).
     */
    fun onAlertBannerClick(state: AlertBannerState) {
        if (state !is PermissionsProblem || state.permissionsState is ServicesAvailability) return
        sendNavigation(MainScreenPermissionsAndServicesHostParams(PermissionsFilterAll, state.permissionsState == NoPermissionsAndServices), null)
    }

    /**
     * The initial value is read directly from prefs.
     */
    val showOwnerContactInfo = MutableStateFlow(prefs.hasUserSeenOwnerContactInfoScreen)

    /**
     * Reports analytics, then asks for user attention if a main-screen location requirement is
     * created. The geo refresh is not called directly; it is handed to runWithRequirements.
     */
    fun forceUpdateUserGeo() {
        mainScreenAnalyticsInteractor.trackMainGeoTap()
        // createRequirement may return null, and then no attention request is made.
        featureRequirementsScenarioFactory.createRequirement(LocationPermissionRequest(LocationRequirementsScenario.MainScreen))
            ?.let { userAttentionInteractor.requestAttention(it) }
        val requirements = LocationPermissionRequest(LocationRequirementsScenario.MainScreen)
        featureRequirementsInteractor.executeRequiringPermissionsAndServices(requirements) {
            locationInfoInteractor.get().forceUpdateUserGeo()
        }
    }

    /**
     * Precise location is off and the user has not declined it: the location accuracy dialog opens
     * (asking for the user's place again once it is on) instead of the geo refresh (true).
     */
    fun resolveBackgroundWorkRestriction(): Boolean {
        if (!permissionsInteractor.isBackgroundWorkRestricted()) return false
        sendNavigation(LocationRequest2(needUpdateUserGeo = true), null)
        return true
    }

    fun onIntent(intent: MainScreenIntent) {
        intent.toString()

        when (intent) {
            is PetNotificationTapIntent -> {
                /**
                 * Tap on a notification in the Notification Center
                 */
                notificationCenterInteractor.markAsRead(intent.notificationId)

                // The pet's notifications (spotted, found, away, near) log their tap and then
                // share the profile navigation; the tag's battery opens nothing more.
                when (intent.notificationType) {
                    NotificationType.USER_LOST_PET_SPOTTED -> {
                        notificationCenterAnalyticsInteractor.pushMyLostPetDetectedTap()
                        processMyPetNotificationTapIntent(intent)
                    }
                    NotificationType.TAG_DISCONNECTED -> {
                        notificationCenterAnalyticsInteractor.pushMyPetIsAwayTap()
                        processMyPetNotificationTapIntent(intent)
                    }
                    NotificationType.TAG_CONNECTED -> {
                        notificationCenterAnalyticsInteractor.pushMyPetIsNearbyTap()
                        processMyPetNotificationTapIntent(intent)
                    }
                    NotificationType.LOST_PET_SPOTTED, NotificationType.USER_LOST_PET_FOUND ->
                        processMyPetNotificationTapIntent(intent)
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * Selects the notification's pet, then opens the profile screen.
     */
    fun processMyPetNotificationTapIntent(intent: PetNotificationTapIntent) {
        intent.petId?.let { selectedPetInteractor.selectedPetState.value = it }
        sendNavigation(ProfileRootComponentScreenParams, null)
    }

    /** The quick actions' add button: pet creation, or the too-many-profiles dialog from 50 pets. */
    fun onAddNewPetClick(petsCount: Int) {
        mainScreenAnalyticsInteractor.trackMainAddPetTap(petsCount)
        // Values below 50 open pet creation.
        if (petsCount >= 50) sendNavigation(TooManyProfilesDialogParams(petsCount), null)
        else sendNavigation(com.dorrarex.petka.presentation.main_screen.pet_creation.navigation.PetCreationHostComponentScreenParams, null)
    }

    /** The quick actions' profile button (or a tap on the selected pet): the pet's mini profile. */
    fun onOpenPetProfile() {
        mainScreenAnalyticsInteractor.trackMainMoreTap()
        sendNavigation(ProfileRootComponentScreenParams, null)
    }

    fun onOwnerProfileClick() {
        mainScreenAnalyticsInteractor.trackMainOwnerProfileTap()
        sendNavigation(OwnerProfileComponentScreenParams, null)
    }

    fun onNotificationsClick() {
        mainScreenAnalyticsInteractor.trackMainNotificationsTap()
        sendNavigation(NotificationCenterComponentScreenParams, null)
    }

    /**
     * The quick actions' search: asks for Bluetooth first (the user's attention), then opens the
     * hot-and-cold search for the pet's tag once Bluetooth's permissions and service are there.
     */
    fun onRequestSearchPet(pet: CreatedPetData, ktag: Ktag) {
        val feature = BluetoothScenario(BluetoothRequirementsScenario.HncForOwner)
        featureRequirementsScenarioFactory.createRequirement(feature)
            ?.let { requirement -> userAttentionInteractor.requestAttention(requirement) }
        featureRequirementsInteractor.executeRequiringPermissionsAndServices(feature) {
            // The same FindNearbyMode instance feeds both the analytics event and the search screen.
            val navigationMode = FindNearbyMode(ktag)
            localSearchAnalyticsInteractor.get().trackFindNearbyTap(navigationMode)
            sendNavigation(LocalSearchScreen(pet.name, navigationMode), null)
        }
    }

    /** Connecting a tag to [pet]: the tag connection's steps (KTagConnectionScreenParams). */
    fun onRequestConnectTag(pet: CreatedPetData) {
        mainScreenAnalyticsInteractor.trackPetProfileConnectKtagTap()
        sendNavigation(KTagConnectionScreenParams(pet), null)
    }
}
