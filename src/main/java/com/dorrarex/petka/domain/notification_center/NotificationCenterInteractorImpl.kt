/*
 * Turns pet and tag events from push messages, tag proximity, battery and lost-tag detection into
 * stored notifications, shows them, and reports analytics. It also exposes the stored
 * notifications as flows for the screens. init starts every long-running collector on one IO
 * scope, and requestRegistration picks Firebase or Huawei messaging for the token report.
 * processPetNotification is the single path from an event to a record: it reuses a matching record
 * where the type allows, saves through insertOrUpdateNotificationAndTrackThisEvent, then shows the
 * notification and counts it only if it was shown. refresh, the found and deleted callbacks, and
 * notificationEvents decide when the lost-pet list and its loading state are emitted again.
 */
package com.dorrarex.petka.domain.notification_center

import com.huawei.hms.api.HuaweiApiAvailability
import com.dorrarex.data.cloud_messaging.ServiceSource
import com.dorrarex.petka.domain.models.NotificationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import java.util.Date
import javax.inject.Provider
import app.core.CloudMessagingApi
import app.core.CloudMessagingResult
import app.core.ContextProvider
import app.core.DateProvider
import app.core.DispatchersProvider
import app.core.GoogleServicesAvailability
import app.core.GoogleServicesAvailabilityBase
import app.core.KtagsInfoInteractor
import app.core.KtagsBatteryObserver
import app.core.KTagsDetectionInteractor
import app.core.KtagsProximityObserver
import app.core.LocationInfoInteractor
import app.core.LostModeInteractor
import app.core.LostPetNotification
import app.core.LostPetsHistoryAnalyticsInteractor
import app.core.Notification
import app.core.LoadedState
import app.core.NotificationsLoadingState as LoadingState
import app.core.NotificationListError
import app.core.NotificationsDataState
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationListErrorType
import kotlinx.coroutines.flow.Flow
import com.dorrarex.petka.domain.notification_center.NotificationCenterInteractor
import app.core.NotificationCenterRepository
import app.core.NotificationsInteractor
import app.core.PetkaDataPreferences
import app.core.PetsInfoInteractor
import app.core.ReachabilityObserver
import app.core.RemoteMessageSource
import app.core.ServicesCheckerInteractor
import app.core.ServicesCheckerInteractorImpl
import app.core.UserPetNotification
import app.core.UserPetsNotificationsInitialState

/**
 * The internal members can be reached by the action and handler objects that init builds with this
 * instance.
 */
class NotificationCenterInteractorImpl(
    dispatchersProvider: DispatchersProvider,
    internal val contextProvider: ContextProvider,
    internal val notificationCenterRepository: NotificationCenterRepository,
    internal val petsInfoInteractor: PetsInfoInteractor,
    private val cloudMessagingApi: CloudMessagingApi,
    internal val notificationsInteractor: NotificationsInteractor,
    internal val proximityObserver: KtagsProximityObserver,
    internal val ktagsInfoInteractor: KtagsInfoInteractor,
    private val petkaDataPreferences: PetkaDataPreferences,
    internal val lostModeInteractor: LostModeInteractor,
    internal val ktagsBatteryObserver: KtagsBatteryObserver,
    internal val ktagsDetectionInteractor: KTagsDetectionInteractor,
    internal val initializationInteractorHelper: Provider<*>,
    private val analyticsInteractor: LostPetsHistoryAnalyticsInteractor,
    private val servicesCheckerInteractor: ServicesCheckerInteractor,
    private val dateProvider: DateProvider,
    internal val reachabilityObserver: ReachabilityObserver,
    private val locationInfoInteractor: Provider<LocationInfoInteractor>
) : NotificationCenterInteractor {

    internal var retryIndex: Int = 0

    /**
     * Both start as null. A StateFlow always holds a value, so the combine in init runs on the
     * first token update even while these are still null, and runs again whenever either one
     * changes.
     */
    internal val registrationIdState = MutableStateFlow<String?>(null)
    internal val serviceSourceState = MutableStateFlow<ServiceSource?>(null)

    /**
     * Every coroutine and shared flow of this class runs in this scope. Nothing in this class
     * cancels it, so the collectors live as long as the instance.
     */
    private val coroutineScope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Holds LoadingState while refresh loads, a NotificationListError after a failure, and null
     * once loaded. It starts as null, so lostPetNotifications shows the stored list as loaded
     * before any refresh.
     */
    private val lostPetsState = MutableStateFlow<Any?>(null)
    private val userPetsState = MutableStateFlow<Any?>(null)
    /**
     * lostPetsNotificationDataState waits for a first emission here. replay = 1 lets a collector
     * that starts after an emit still receive it.
     */
    private val notificationEvents = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Returns a fixed registration name and its service for the first messaging service that is
     * available, or (null, null) when neither is. Errors from enableService or requestToken are
     * not caught here, so they reach the caller.
     */
    internal suspend fun requestRegistration(): Pair<String?, ServiceSource?> {
        // Requires ServicesCheckerInteractorImpl; any other implementation makes this cast throw
        // ClassCastException.
        val servicesChecker = (servicesCheckerInteractor as ServicesCheckerInteractorImpl).servicesChecker
        val googleServicesStatus: Int? = try {
            GoogleServicesAvailability.INSTANCE.checkAvailability(
                GoogleServicesAvailabilityBase.MIN_VERSION,
                servicesChecker.contextProvider.applicationContext
            )
        } catch (e: Exception) {
            null
        }

        // 0 is the success status. A null from a thrown check, or any other code, falls through to
        // the Huawei check.
        if (googleServicesStatus == 0) {
            cloudMessagingApi.enableService(
                contextProvider.applicationContext,
                ServiceSource.FIREBASE
            ).await()
            // The service is enabled before the token is requested. Only the completion of the
            // token request is awaited; its value is discarded.
            cloudMessagingApi.requestToken(ServiceSource.FIREBASE).await()
            return Pair("fcm-petka-android", ServiceSource.FIREBASE)
        }

        val hmsContext = servicesChecker.contextProvider.applicationContext
        // A throw becomes null here, and null is handled the same way as a non-zero status.
        val isHmsAvailable = runCatching {
            HuaweiApiAvailability.getInstance().isHuaweiMobileNoticeAvailable(hmsContext) == 0
        }.getOrNull()
        if (isHmsAvailable == null || !isHmsAvailable) {
            return Pair(null, null)
        }

        cloudMessagingApi.enableService(
            contextProvider.applicationContext,
            ServiceSource.HUAWEI
        ).await()
        cloudMessagingApi.requestToken(ServiceSource.HUAWEI).await()
        return Pair("hms-petka-android", ServiceSource.HUAWEI)
    }

    /**
     * Each call launches another full set of collectors, so calling init twice runs every
     * collector twice.
     */
    override fun init() {
        // Runs on the IO scope with a SupervisorJob, so a failure here does not cancel sibling
        // coroutines. The registration is retried until it succeeds and is kept for the token report.
        coroutineScope.launch(block = TokenRegistrationRetryAction(this))
        // Each push token is reported with the registration it belongs to, once both are known.
        coroutineScope.launch {
            // The fourth argument is the combine transform, so all the work happens in
            // TokenRegistrationAction, and collect {} only keeps the flow running. Each event is
            // cast to CloudMessagingResult, so an event of any other type throws here.
            combine(cloudMessagingApi.tokenUpdates.events.map { it as CloudMessagingResult }, registrationIdState, serviceSourceState, TokenRegistrationAction(this@NotificationCenterInteractorImpl)).collect {}
        }
        // Once the first run is completed, the user's tags coming near or going away become
        // stored and shown notifications.
        coroutineScope.launch {
            // Suspends until the flag is first true. If it never becomes true, tag observation
            // never starts.
            petkaDataPreferences.frwCompletedFlow.first { it }
            KtagsObservingAction(this@NotificationCenterInteractorImpl)(this)
        }
        // The user's tags' battery states (from the battery observer the start runs) raise or cancel the low-battery notice.
        coroutineScope.launch { batteryObservingBlock() }
        // Lost pets' tags this phone heard (the servers recognize them) become "lost pet spotted" notifications.
        coroutineScope.launch { detectedLostKtagsObservingBlock() }
        // Push messages from either service become stored and shown notifications.
        coroutineScope.launch {
            cloudMessagingApi.remoteMessages.events.map { it as RemoteMessageSource }.collect(RemoteMessageHandler(this@NotificationCenterInteractorImpl))
        }
    }

    /**
     * userPetId must be non-null for TAG_BATTERY_LOW, USER_LOST_PET_SPOTTED and
     * USER_LOST_PET_FOUND, because the !! throws otherwise. The lost-pet types need lostPetId when
     * a new record is built.
     */
    internal suspend fun processPetNotification(
        petName: String,
        ktagId: Long,
        type: NotificationType,
        lostPetId: String?,
        userPetId: String?
    ) {
        when (type) {
            // Uses the first battery record in repository order, not the newest. copy keeps its
            // id, so the same record is saved again instead of a second one being added.
            NotificationType.TAG_BATTERY_LOW -> {
                // Re-surface the previous battery notification as a fresh unread one
                val batteryLow = notificationCenterRepository.getUserPetsNotifications(userPetId!!)
                    .firstOrNull { it.type == NotificationType.TAG_BATTERY_LOW }
                    ?.copy(createdAt = Date(), isRead = false)

                val notificationId = insertOrUpdateNotificationAndTrackThisEvent(
                    type, userPetId, ktagId, lostPetId, batteryLow
                )
                // The analytics event is sent only when showPetNotification returns true.
                if (notificationsInteractor.showPetNotification(
                        petName, notificationId, ktagId, type, userPetId, null
                    )
                ) {
                    analyticsInteractor.pushLowBatteryShown()
                }
            }
            // A matching entry with isActive true drops the event: nothing is saved or shown. A
            // missing or inactive entry lets it through.
            NotificationType.USER_LOST_PET_SPOTTED,
            NotificationType.LOST_PET_SPOTTED -> {
                // Ignore while the tag is near one of the own devices
                if (proximityObserver.ownKtagsProximityFlow.value.entries
                        .firstOrNull { it.key.id == ktagId }?.value?.isActive == true
                ) return

                // Unlike the battery branch, this takes the newest matching record by createdAt.
                // The user case is looked up by pet id and the lost case by ktagId.
                val latestSpotted: Notification? = if (type == NotificationType.USER_LOST_PET_SPOTTED) {
                    notificationCenterRepository.getUserPetsNotifications(userPetId!!)
                        .filter { it.type == NotificationType.USER_LOST_PET_SPOTTED }
                        .maxByOrNull { it.createdAt }
                } else {
                    notificationCenterRepository.getLostPetsNotifications(ktagId)
                        .filter { it.type == NotificationType.LOST_PET_SPOTTED }
                        .maxByOrNull { it.createdAt }
                }

                // The when covers both notification subtypes, so each keeps its own copy with a
                // fresh date and unread.
                val refreshed = latestSpotted?.let {
                    when (it) {
                        is LostPetNotification -> it.copy(createdAt = Date(), isRead = false)
                        is UserPetNotification -> it.copy(createdAt = Date(), isRead = false)
                    }
                }

                val notificationId = insertOrUpdateNotificationAndTrackThisEvent(
                    type, userPetId, ktagId, lostPetId, refreshed
                )
                if (notificationsInteractor.showPetNotification(
                        petName, notificationId, ktagId, type, userPetId, lostPetId
                    )
                ) {
                    when (type) {
                        NotificationType.USER_LOST_PET_SPOTTED ->
                            analyticsInteractor.pushMyLostPetDetectedShown()
                        NotificationType.LOST_PET_SPOTTED ->
                            analyticsInteractor.pushLostPetDetectedByMeShown(petsInfoInteractor.hasPets())
                        else -> return
                    }
                }

                // Runs whether or not the notification was shown. No location is requested when
                // fetchKtag returns null.
                if (type == NotificationType.USER_LOST_PET_SPOTTED) {
                    val ktag = ktagsInfoInteractor.fetchKtag(ktagId)
                    if (ktag != null) {
                        locationInfoInteractor.get()
                            .requestLocation(ktag)
                    }
                }
            }
            // A new record is saved for every connect or disconnect, and wasPetWanderedAway reads
            // this history.
            NotificationType.TAG_CONNECTED,
            NotificationType.TAG_DISCONNECTED -> {
                val notificationId = insertOrUpdateNotificationAndTrackThisEvent(
                    type, userPetId, ktagId, lostPetId, null
                )
                if (notificationsInteractor.showPetNotification(
                        petName, notificationId, ktagId, type, userPetId, lostPetId
                    )
                ) {
                    when (type) {
                        NotificationType.TAG_CONNECTED ->
                            analyticsInteractor.pushMyPetIsNearbyShown()
                        NotificationType.TAG_DISCONNECTED ->
                            analyticsInteractor.pushMyPetIsAwayShown()
                        else -> return
                    }
                }
            }
            // Turns the first spotted record into a found record with a new date and the same read
            // flag, and does not show it. With no spotted record, nothing happens.
            NotificationType.LOST_PET_FOUND -> {
                val spotted = notificationCenterRepository.getLostPetsNotifications(ktagId)
                    .firstOrNull { it.type == NotificationType.LOST_PET_SPOTTED } ?: return

                val found = spotted.copy(
                    type = NotificationType.LOST_PET_FOUND,
                    createdAt = Date()
                )

                insertOrUpdateNotificationAndTrackThisEvent(type, userPetId, ktagId, lostPetId, found)
            }
            // Mirrors LOST_PET_FOUND for the user's own pet.
            // insertOrUpdateNotificationAndTrackThisEvent sends no analytics event for this type.
            NotificationType.USER_LOST_PET_FOUND -> {
                val spotted = notificationCenterRepository.getUserPetsNotifications(userPetId!!)
                    .firstOrNull { it.type == NotificationType.USER_LOST_PET_SPOTTED } ?: return

                val found = spotted.copy(
                    type = NotificationType.USER_LOST_PET_FOUND,
                    createdAt = Date()
                )

                insertOrUpdateNotificationAndTrackThisEvent(type, userPetId, ktagId, lostPetId, found)
            }
        }
    }

    /** A push message about a pet: stored and shown as processPetNotification does; token is the tag's MAC address. */
    internal suspend fun insertNotification(name: String, ktagId: Long, type: NotificationType, token: String, petDatabaseId: String?) =
        processPetNotification(name, ktagId, type, lostPetId = token, userPetId = petDatabaseId)

    /** A tag's event about a pet (the tag's MAC address, the user's pet's id or null): stored and shown as processPetNotification does. */
    internal suspend fun sendNotification(dogName: String, ktagId: Long, type: NotificationType, mac: String, petUuid: String?) =
        processPetNotification(dogName, ktagId, type, lostPetId = mac, userPetId = petUuid)

    /**
     * True only when the newest connect or disconnect record is a disconnect. For example,
     * CONNECTED at t=1 and DISCONNECTED at t=2 give true, and no records give false.
     */
    internal suspend fun wasPetWanderedAway(userPetId: String): Boolean {
        val lastConnectionEvents = notificationCenterRepository.getUserPetsNotifications(userPetId)
            .filter {
                it.type == NotificationType.TAG_DISCONNECTED || it.type == NotificationType.TAG_CONNECTED
            }
            .sortedWith(compareByDescending { it.createdAt })
            .takeIf { it.isNotEmpty() }

        // For an empty list, takeIf gives null, and a null type never equals TAG_DISCONNECTED.
        return lastConnectionEvents?.get(0)?.type == NotificationType.TAG_DISCONNECTED
    }

    /**
     * Inserts the given notification (or a new one built from the arguments) and tracks its appearance.
     */
    private suspend fun insertOrUpdateNotificationAndTrackThisEvent(
        type: NotificationType,
        userPetId: String?,
        ktagId: Long,
        lostPetId: String?,
        notification: Notification?
    ): String {
        // User types build a UserPetNotification and require userPetId; lost types build a
        // LostPetNotification and require lostPetId. In each case the !! throws when the id is
        // null.
        val notificationToSave = notification ?: if (type.isUserNotification) {
            UserPetNotification(
                id = null,
                kTagId = ktagId,
                notificationType = type,
                receivedDate = Date(),
                isRead = false,
                petId = userPetId!!
            )
        } else {
            LostPetNotification(
                id = null,
                kTagId = ktagId,
                notificationType = type,
                receivedDate = Date(),
                isRead = false,
                token = lostPetId!!
            )
        }

        // The id returned by the repository is what processPetNotification hands to
        // showPetNotification.
        val id = notificationCenterRepository.insertOrUpdateNotification(notificationToSave)
        // The analytics follow the type argument, not the type of the saved record.
        // USER_LOST_PET_FOUND falls through to else and sends nothing.
        when (type) {
            NotificationType.TAG_BATTERY_LOW ->
                analyticsInteractor.lowBatteryNotifCreated()
            NotificationType.USER_LOST_PET_SPOTTED ->
                analyticsInteractor.myLostPetDetectedNotifCreated()
            NotificationType.TAG_CONNECTED ->
                analyticsInteractor.myPetIsNearbyNotifCreated()
            NotificationType.TAG_DISCONNECTED ->
                analyticsInteractor.myPetIsAwayNotifCreated()
            NotificationType.LOST_PET_SPOTTED ->
                analyticsInteractor.lostPetDetectedByMeNotifCreated(petsInfoInteractor.hasPets())
            NotificationType.LOST_PET_FOUND ->
                analyticsInteractor.lostPetNotifChangedToFound(petsInfoInteractor.hasPets())
            else -> {}
        }

        return id
    }

    /**
     * This when has no else, so a new NotificationType value must be added here or the code will
     * not compile. Five types count as user notifications and two as lost-pet notifications.
     */
    private val NotificationType.isUserNotification: Boolean get() = when (this) {
        NotificationType.TAG_BATTERY_LOW,
        NotificationType.USER_LOST_PET_SPOTTED,
        NotificationType.TAG_CONNECTED,
        NotificationType.TAG_DISCONNECTED,
        NotificationType.USER_LOST_PET_FOUND -> true
        NotificationType.LOST_PET_SPOTTED,
        NotificationType.LOST_PET_FOUND -> false
    }

    /**
     * A failure that is neither an IOException nor a RuntimeException is not caught, and leaves
     * the state at LoadingState.
     */
    override fun refresh() {
        coroutineScope.launch {
            lostPetsState.value = LoadingState
            // The cards of the lost pets this phone has notifications about; a failure is shown with a retry.
            lostPetsState.value = try {
                // Reads one snapshot of the stored notifications and passes one getTimestamp()
                // value per LostPetNotification, duplicates included.
                val ktagIds = notificationCenterRepository.observeNotifications().first()
                    .filterIsInstance<LostPetNotification>().map { it.getTimestamp() }
                lostModeInteractor.fetchLostPets(ktagIds)
                // The list is given again with the cards loaded.
                notificationEvents.emit(Unit)
                // null lets lostPetNotifications fall through to the loaded list.
                null
            } catch (e: java.io.IOException) {
                NotificationListError(NotificationListErrorType.NoInternet)
            } catch (e: RuntimeException) {
                NotificationListError(NotificationListErrorType.SomethingWentWrong)
            }
        }
    }

    /**
     * The state holds UserPetsNotificationsInitialState until the first list arrives, and any
     * value that is not a List maps to LoadingState. The cast does not check element types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun userNotifications(): Flow<NotificationsDataState> = userPetsNotificationDataState.map { notifications ->
        if (notifications is List<*>) LoadedState(notifications as List<Notification>) else LoadingState
    }

    /**
     * A non-null loading or error state takes precedence over the list; only null gives
     * LoadedState. A new value is emitted when either source changes.
     */
    override fun lostPetNotifications(): Flow<NotificationsDataState> =
        combine(lostPetsState, lostPetsNotificationDataState) { loading, notifications ->
            (loading as NotificationsDataState?) ?: LoadedState(notifications)
        }

    /**
     * One flow with its own shareIn is built and shared by all accesses; it replays the last list,
     * so a later collector gets the current one at once. combine only emits once
     * notificationEvents has emitted at least once; before that, collectors see only the empty
     * list from onStart. replay = 1 lets later collectors receive the last event. The event
     * re-emits the current list even when distinctUntilChanged suppressed a repeat.
     */
    override val lostPetsNotificationDataState: SharedFlow<List<LostPetNotification>>
        = combine(
            notificationCenterRepository.observeNotifications()
                .map { notifications -> notifications.filterIsInstance<LostPetNotification>() }
                .distinctUntilChanged(),
            notificationEvents
        ) { notifications, _ ->
            notifications
        }
            .map { notifications -> notifications.sortedByDescending { it.createdAt } }
            .onStart { emit(emptyList()) }
            .shareIn(coroutineScope, SharingStarted.Lazily, 1)

    /**
     * combine waits for getAllPets to emit once, so no list appears until the pets are known. The
     * pets are then dropped, and the StateFlow passes on only lists that differ from the last one.
     * Lazily starts sharing on the first collector and never stops.
     */
    override val userPetsNotificationDataState: StateFlow<Any>
        = combine(
            notificationCenterRepository.observeNotifications()
                .map { notifications -> notifications.filterIsInstance<UserPetNotification>() },
            petsInfoInteractor.getAllPets()
        ) { notifications, pets ->
            notifications to pets
        }
            .map { (notifications, _) -> notifications }
            .stateIn(coroutineScope, SharingStarted.Lazily, UserPetsNotificationsInitialState)

    /**
     * Each collector gets its own upstream collection. The mapper writes into this collector, and
     * distinctUntilChanged passes only changes between true and false.
     */
    override fun observeHasUnreadPetNotifications(): Flow<Boolean> = flow {
        notificationCenterRepository.observeNotifications().map { it.filterIsInstance<LostPetNotification>() }
            .collect(HasUnreadNotificationsMapper(this))
    }.distinctUntilChanged()

    /**
     * The same as observeHasUnreadPetNotifications, applied to the user's pets' notifications.
     */
    override fun observeHasUnreadUserNotifications(): Flow<Boolean> = flow {
        notificationCenterRepository.observeNotifications().map { it.filterIsInstance<UserPetNotification>() }
            .collect(HasUnreadNotificationsMapper(this))
    }.distinctUntilChanged()

    /**
     * Returns the current value of the tag's state, which may be null.
     */
    override fun lostPetCard(ktagId: Long): app.core.LostPetData? = lostModeInteractor.stateFor(ktagId).value

    /**
     * Returns before the write; the record is marked read later in the scope.
     */
    override fun markAsRead(notificationId: String) {
        coroutineScope.launch {
            notificationCenterRepository.markNotificationAsRead(notificationId)
        }
    }

    /**
     * Uses the same read marking as markAsRead, one id after another in one coroutine. An
     * exception stops the remaining ids.
     */
    override fun markNotificationsAsShown(notificationIds: List<String>) {
        coroutineScope.launch {
            notificationIds.forEach { notificationCenterRepository.markNotificationAsRead(it) }
        }
    }

    override fun onLostPetFoundAsync(ktagId: Long) {
        coroutineScope.launch {
            // refresh starts its own coroutine, so the emit below does not wait
            // for the fetch to finish.
            refresh()
            notificationEvents.emit(Unit)
        }
    }

    /**
     * The same sequence as onLostPetFoundAsync: a new refresh, then an event that emits the
     * current lost-pet list again.
     */
    override fun onLostPetDeletedAsync(ktagId: Long) {
        coroutineScope.launch {
            refresh()
            notificationEvents.emit(Unit)
        }
    }

    companion object {
        /**
         * Three delays, in ascending order: 10, 30 and 120 seconds.
         */
        internal val retryDelaysSeconds = listOf(10L, 30L, 120L)
    }
}
