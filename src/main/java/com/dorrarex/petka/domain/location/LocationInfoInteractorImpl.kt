/*
 * Keeps per-tag geo data and a per-tag status in two state flows, and exposes the user location
 * from the geo updater. startTagsGeoObserving clears both maps, then runs one job per current tag;
 * each job feeds repository geo into updateKtagState while the tag's proximity is not active, and
 * jobs of removed tags are cancelled. It also seeds the user location and tag geo from storage,
 * then forces a user geo refresh when one is requested, the location is missing and some tag has
 * geo. Readers combine the two maps with proximity to report each tag's status.
 */
package com.dorrarex.petka.domain.location

import com.dorrarex.petka.data.location.UserGeoDataSourceImpl
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.DispatchersProvider
import app.core.GeoData
import app.core.GeoPoint
import app.core.GeoUpdater
import app.core.Ktag
import app.core.KtagGeo
import app.core.KtagGeoStatus
import app.core.KtagGeoOutdated
import app.core.KtagGeoUpToDate
import app.core.KtagGeoWaiting
import app.core.KtagStorage
import app.core.KtagsGeoRepository
import app.core.KtagsProximityObserver
import app.core.KtagsInfoInteractor
import app.core.LocationInfoInteractor
import app.core.PermissionsInteractor
import app.core.SelectedPetInteractor
import javax.inject.Provider
import app.core.UserGeoInfo

class LocationInfoInteractorImpl(
    private val ktagsGeoRepository: Provider<KtagsGeoRepository>,
    private val ktagsRepository: KtagStorage,
    private val selectedPetInteractor: Provider<SelectedPetInteractor>,
    private val dispatchersProvider: DispatchersProvider,
    private val ktagsProximityObserver: Provider<KtagsProximityObserver>,
    private val ktagsInfoInteractor: KtagsInfoInteractor,
    val userGeoDataSource: GeoUpdater,
    private val permissionsInteractor: PermissionsInteractor,
    private val mainScreenAnalyticsInteractor: Provider<*>
) : LocationInfoInteractor {

    private val ktagStates = MutableStateFlow<Map<Ktag, KtagGeo>>(emptyMap())
    override val ktagStatesFlow: StateFlow<Map<Ktag, KtagGeo>> = ktagStates
    private val ktagGeoStates = MutableStateFlow<Map<Ktag, KtagGeoStatus>>(emptyMap())
    private val ktagGeoStatesFlow: StateFlow<Map<Ktag, KtagGeoStatus>> = ktagGeoStates
    override val userLocationFlow = userGeoDataSource.geoState
    /**
     * When set, a null user location combined with at least one tag entry triggers
     * forceUpdateUserGeo through needUpdateUserGeoLazily.
     */
    val needUpdateUserGeo = MutableStateFlow(false)

    /**
     * Emits false first. After repeats are dropped, it emits true only when the flag is set, the
     * user location is null and ktagStates is non-empty at that moment; a later change to
     * ktagStates alone does not re-evaluate it. Example: flag true, location null and one tag
     * entry give true.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val needUpdateUserGeoLazily = needUpdateUserGeo.flatMapLatest { needUpdate ->
        if (needUpdate) {
            userLocationFlow.map { userGeoInfo -> userGeoInfo == null }
        } else {
            flowOf(false)
        }
    }.distinctUntilChanged()
        .scan(false) { _, needUpdate -> needUpdate && ktagStates.value.isNotEmpty() }
    /**
     * Holds one processing job per tag; the tag-list collector in startTagsGeoObserving adds these
     * jobs and cancels them.
     */
    private val tagJobs: ConcurrentHashMap<Ktag, Job> = ConcurrentHashMap(emptyMap())

    /**
     * Обновляет состояние информации по [ktag] на [ktagStates].
     */
    private fun updateKtagState(ktag: Ktag, value: GeoData) {
        ktag.mac
        value.toString()
        // An entry at least as new as the incoming value is kept. A value not from a last-known
        // position only moves a Waiting status to UpToDate and clears isUpdateFromService.
        // Example: stored timestamp 100 and incoming 90 leave the geo at 100.
        ktagStates.update { map ->
            val ktagGeo = map[ktag]
            if (ktagGeo != null && ktagGeo.geoData.timestamp >= value.timestamp) {
                ktagGeo.toString()
                if (!value.isFromLastKnownPosition && ktagGeoStates.value[ktag] is KtagGeoWaiting) {
                    ktagGeoStates.update { it + (ktag to KtagGeoUpToDate) }
                    map + (ktag to ktagGeo.copy(isUpdateFromService = false))
                } else {
                    map
                }
            } else {
                // A first value or a newer one replaces the entry, and last-known positions mark
                // it Outdated while others mark it UpToDate. Example: incoming 120 over stored 100
                // from a last-known position becomes Outdated.
                val state = when (value.isFromLastKnownPosition) {
                    true -> KtagGeoOutdated
                    false -> KtagGeoUpToDate
                }
                ktagGeoStates.update { it + (ktag to state) }
                // isStale carries over from an existing entry and starts true for a tag seen for
                // the first time.
                map + (ktag to KtagGeo(
                    geoData = value,
                    isUpdateFromService = false,
                    isStale = if (map.containsKey(ktag)) map[ktag]?.isStale == true else true
                ))
            }
        }
    }

    private suspend fun emitStoredLocation() {
        // The cast requires the updater to be UserGeoDataSourceImpl; any other implementation
        // throws ClassCastException here and in updateKtagFlags.
        val userGeoDataSourceImpl = userGeoDataSource as UserGeoDataSourceImpl
        val location = userGeoDataSourceImpl.userDataPreferences.getLastLocation()
        // The stored location is published as outdated and first-or-force-updated. With nothing
        // stored, the state becomes null, which needUpdateUserGeoLazily treats as a missing
        // location.
        userGeoDataSourceImpl.mutableGeoState.value =
            location?.let { storedLocation ->
                UserGeoInfo(
                    time = storedLocation.time,
                    coordinates = GeoPoint(
                        latitude = storedLocation.latitude,
                        longitude = storedLocation.longitude,
                        accuracy = storedLocation.accuracy.toDouble()
                    ),
                    isFirstOrForceUpdated = true,
                    isOutdated = true
                )
            }
        // Stored geo is read on the io dispatcher and fills in tags that have no entry yet; loaded
        // entries start not stale.
        val storedKtagsGeo = withContext(dispatchersProvider.io) {
            ktagsRepository.getStoredKtagsGeo()
                .mapValues { (_, geoData) ->
                    KtagGeo(geoData = geoData, isUpdateFromService = false, isStale = false)
                }
        }
        // Entries loaded here get no status, so observeKtagGeoDescription reports them as Waiting
        // until updateKtagState sets one.
        ktagStates.update { current -> storedKtagsGeo + current }
        ktagStates.value.toString()
    }

    /**
     * Выставляет состояние Ktag
     */
    override fun updateKtagFlags(ktagServerId: Long?, isUpdatedFromService: Boolean) {
        val userGeoState = (userGeoDataSource as UserGeoDataSourceImpl).mutableGeoState
        // The user location's isOutdated and the matching tag's isStale are both set to
        // isUpdatedFromService; with no location, the state stays null.
        userGeoState.update {
            userGeoState.value?.copy(isOutdated = isUpdatedFromService)
        }
        // The tag chosen is the first whose id equals ktagServerId; with no match, the map is left
        // unchanged.
        ktagStates.update { ktagMap ->
            val ktag = ktagMap.keys.firstOrNull { it.id == ktagServerId }
            if (ktag != null && ktagMap.containsKey(ktag)) {
                ktagMap + (ktag to ktagMap[ktag]!!.copy(isStale = isUpdatedFromService))
            } else {
                ktagMap
            }
        }
    }

    override suspend fun startTagsGeoObserving(scope: CoroutineScope) {
        // Clearing both maps first means states from an earlier call do not survive a restart;
        // emitStoredLocation merges stored geo back in.
        ktagStates.value = emptyMap()
        ktagGeoStates.value = emptyMap()
        scope.launch {
            // Jobs are keyed and matched by tag equality. Removed tags have their job cancelled
            // before jobs for new tags are launched.
            ktagsInfoInteractor.observeKtags().collect { ktags ->
                // Остановка потоков для удалённых меток
                tagJobs.keys.forEach { activeTag ->
                    if (ktags.find { it == activeTag } == null) {
                        tagJobs.remove(activeTag)?.cancel()
                    }
                }
                // Создание потоков для новых меток
                ktags.forEach { ktag ->
                    if (tagJobs[ktag]?.isActive == true) {
                        // Each tag gets one job; tags already tracked keep their running job (a job of an earlier start, cancelled with its scope, is replaced).
                        return@forEach
                    }
                    tagJobs[ktag] = ktagProcessingJob(ktag, scope)
                }
            }
        }
        scope.launch {
            // The stored location and stored tag geo are in place before the flag is collected, so
            // the first evaluation sees them rather than empty state.
            emitStoredLocation()
            needUpdateUserGeoLazily.collect { needUpdate ->
                if (needUpdate) {
                    userGeoDataSource.forceUpdateUserGeo()
                }
            }
        }
    }

    /**
     * Обрабатывает геоданные [ktag], пока метка не находится рядом.
     */
    private fun ktagProcessingJob(ktag: Ktag, scope: CoroutineScope): Job = scope.launch {
        // combine waits for both a geo value for this tag and a proximity value. While the tag's
        // proximity isActive, the pair yields null and nothing is written, so the tag's last entry
        // stays as it was.
        combine(
            ktagsGeoRepository.get().observeKtagsGeo().mapNotNull { ktagsGeo -> ktagsGeo[ktag] },
            ktagsProximityObserver.get().ownKtagsProximityFlow.map { ktagProximityMap ->
                ktagProximityMap[ktag]?.isActive ?: false
            }
        ) { geoData, isNear ->
            if (isNear) null else geoData
        }.collect { geoData ->
            if (geoData != null) {
                updateKtagState(ktag = ktag, value = geoData)
            }
        }
    }

    /**
     * @return [Flow] описания геопозиции [ktag] с учётом близости метки
     */
    override fun observeKtagGeoDescription(ktag: Ktag): Flow<KtagGeoStatus> {
        return combine(
            ktagGeoStatesFlow,
            ktagStatesFlow,
            ktagsProximityObserver.get().ownKtagsProximityFlow
        ) { ktagGeoMap, ktagMap, ktagProximityMap ->
            when {
                // Checks run in order: active proximity always reads UpToDate, a tag with no geo
                // entry reads Waiting, and otherwise the stored status applies, defaulting to
                // Waiting.
                ktagProximityMap[ktag]?.isActive == true -> KtagGeoUpToDate
                ktagMap[ktag] == null -> KtagGeoWaiting
                else -> ktagGeoMap[ktag] ?: KtagGeoWaiting
            }
        }
    }

    /**
     * isNear is replaced by isActive, and a tag missing from the proximity map yields null.
     */
    override fun observeKtagProximity(ktag: Ktag) = ktagsProximityObserver.get().ownKtagsProximityFlow.map { it[ktag]?.let { p -> p.copy(isNear = p.isActive) } }

    override fun requestLocation(ktag: Ktag) = ktagsGeoRepository.get().refreshGeo(ktag)

    override fun forceUpdateUserGeo() = userGeoDataSource.forceUpdateUserGeo()
}
