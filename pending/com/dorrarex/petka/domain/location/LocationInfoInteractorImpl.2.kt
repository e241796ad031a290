/*
 * Tracks, for each tag, a processing state and the last known geo position, and combines them with
 * live proximity into a per-tag description. startTagsGeoObserving resets the states and loads
 * stored locations. It then starts one job per tag and the repository and user-geo observers, and
 * each selected tag requests a user geo refresh. Each tag job waits up to 15 s for the tag to be
 * near, then up to 15 s for a first geo fix, and then keeps collecting geo. The two state maps are
 * shared by all jobs and changed only through atomic update calls.
 */
package com.dorrarex.petka.domain.location

import com.dorrarex.petka.data.ktags.KtagsRepositoryImpl
import com.dorrarex.petka.data.location.KtagsGeoRepositoryImpl
import com.dorrarex.petka.data.location.UserGeoDataSourceImpl
import com.dorrarex.petka.data.permissions.LocationAccuracyState
import com.dorrarex.petka.domain.PermissionsInteractorImpl
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import com.dorrarex.petka.domain.ktags.KtagsInfoInteractorImpl
import com.dorrarex.petka.domain.ktags.KtagsProximityObserverImpl
import com.dorrarex.petka.domain.selected_pet.SelectedPetInteractorImpl
import com.dorrarex.platform.components.bletags.core.utils.CoroutineUtils
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.GeoPoint
import app.core.Ktag
import app.core.KtagGeoDescription
import app.core.KtagGeoState
import app.core.KtagProcessingState
import app.core.KtagProximity
import java.util.concurrent.ConcurrentHashMap

class LocationInfoInteractorImpl constructor(
    private val ktagsGeoRepository: KtagsGeoRepositoryImpl,
    private val ktagsRepository: KtagsRepositoryImpl,
    private val selectedPetInteractor: SelectedPetInteractorImpl,
    private val dispatchersProvider: DispatchersProvider,
    private val ktagsProximityObserver: KtagsProximityObserverImpl,
    private val ktagsInfoInteractor: KtagsInfoInteractorImpl,
    private val userGeoDataSource: UserGeoDataSourceImpl,
    private val permissionsInteractor: PermissionsInteractorImpl,
    private val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor
) {

    /**
     * A tag has an entry here only while its processing job is alive, because job completion
     * removes it; observeKtagGeoDescription returns null for tags without an entry.
     */
    private val ktagStates = MutableStateFlow<Map<Ktag, KtagProcessingState>>(emptyMap())

    /**
     * Entries are added or overwritten but never removed here, so a tag whose job ended keeps its
     * last geo.
     */
    private val ktagGeoStates = MutableStateFlow<Map<Ktag, KtagGeoState>>(emptyMap())
    /**
     * Pending user-geo refresh request, set by updateKtagFlags and cleared once the refresh has
     * been forced.
     */
    private val needUpdateUserGeo = MutableStateFlow<Boolean>(false)

    /**
     * Holds at most one job per tag key, because storing a new job cancels the one it replaces.
     */
    private val tagJobs = ConcurrentHashMap<String, Job>()

    /**
     * The pending request is acted on only while this flow is collected. Trace: the flag is set
     * and all conditions hold, so the value goes false to true. The update is forced and the flag
     * cleared, so flatMapLatest switches to flowOf(false) and the next value is false.
     * runningReduce passes its first value through without the lambda, so a stream that starts at
     * true forces nothing here.
     */
    val needUpdateUserGeoLazily: Flow<Boolean> = needUpdateUserGeo
        .flatMapLatest { needUpdate ->
            if (needUpdate) {
                // Any accuracy state other than Disabled counts as ready.
                combine(
                    permissionsInteractor.isGeoAllowed,
                    permissionsInteractor.isGeoEnabled,
                    permissionsInteractor.isGeoAvailable,
                    permissionsInteractor.permissionsRepository.locationAccuracyState
                ) { isAllowed, isEnabled, isAvailable, accuracyState: LocationAccuracyState ->
                    isAllowed && isEnabled && isAvailable && accuracyState != LocationAccuracyState.Disabled
                }
            } else {
                flowOf(false)
            }
        }
        .runningReduce { wasReady, isReady ->
            // force a user geo update once geo becomes available
            if (!wasReady && isReady) {
                userGeoDataSource.forceUpdateUserGeo()
                // Clearing the flag lets a later request produce a new false-to-true step.
                needUpdateUserGeo.value = false
            }
            isReady
        }

    private suspend fun emitStoredLocation() {
        // Replaces the whole map, so this must run before live geo arrives or it would drop those
        // entries. Tags with no stored location are skipped.
        ktagGeoStates.value = withContext(dispatchersProvider.io) {
            ktagsRepository.ktagsDataSource.getAllKtags().mapNotNull { ktag ->
                ktagsRepository.getKtagLocation(ktag.id)?.let { ktag to KtagGeoState(it, true, true) }
            }.toMap()
        }
    }


    suspend fun startTagsGeoObserving(scope: CoroutineScope) {
        ktagStates.value = emptyMap()
        scope.launch {
            ktagStates.map { states -> states.toString() }.collect()
        }
        scope.launch {
            // Runs in sequence, so stored locations are loaded before any tag job can write live
            // geo.
            emitStoredLocation()
            startKtagsProcessing(scope)
            ktagsGeoRepository.startObserving(scope)
            userGeoDataSource.startGeoObserving(scope)
        }
        scope.launch {
            // Each non-null selection triggers a forced update plus a pending refresh request.
            selectedPetInteractor.selectedKtag.collectLatest { ktag ->
                if (ktag != null) {
                    updateKtagFlags(ktag.id, true)
                }
            }
        }
    }

    fun startKtagsProcessing(scope: CoroutineScope) {
        val ktagsFlow = ktagsInfoInteractor.fetchKtagsFlow()

        scope.launch {
            // Diffs each list against the previous one by set difference. For example, [A, B]
            // followed by [B, C] cancels A's job, starts C's job and leaves B's job running.
            ktagsFlow.scan(emptyList<Ktag>()) { previousKtags, ktags ->
                val removedKtags = previousKtags.toSet() - ktags.toSet()
                val addedKtags = ktags.toSet() - previousKtags.toSet()
                removedKtags.forEach { ktag ->
                    tagJobs.remove(ktag.key)?.cancel()
                }
                addedKtags.forEach { ktag ->
                    val job = ktagProcessingJob(ktag, scope)
                    tagJobs.put(ktag.key, job)?.cancel()
                }
                ktags
            }.collect()
        }
    }

    /**
     * The completion handler runs whether the job finishes, fails or is cancelled, so the tag
     * always leaves ktagStates.
     */
    private fun ktagProcessingJob(ktag: Ktag, scope: CoroutineScope): Job =
        scope.launch {
            ktagStates.update { currentStates -> currentStates + (ktag to KtagProcessingState.Idle) }
            try {
                // Permissions are read once here. A Stopped tag still goes on to the geo stage
                // below.
                if (!permissionsInteractor.isProximityAllowed.value || !permissionsInteractor.isProximityAvailable.value) {
                    ktagStates.update { currentStates -> currentStates + (ktag to KtagProcessingState.Stopped) }
                } else {
                    // wait until the ktag is reported nearby
                    CoroutineUtils.runWithTimeout(this, 15000L) {
                        ktagsProximityObserver.proximityStates.first { proximities: Map<Ktag, KtagProximity> ->
                            proximities[ktag]?.isNear == true
                        }
                    }
                    ktagStates.update { currentStates -> currentStates + (ktag to KtagProcessingState.WaitingForGeo) }
                }
            } catch (e: TimeoutCancellationException) {
                ktagStates.update { currentStates -> currentStates + (ktag to KtagProcessingState.Stopped) }
            }

            // A tag missing from the proximity map counts as not near.
            val isNearFlow = ktagsProximityObserver.proximityStates
                .map { proximities -> proximities[ktag]?.isNear == true }
                .distinctUntilChanged()
            // Uses the near-geo source only while the tag is near and proximity is allowed and
            // available. Maps without this tag are dropped. With shareIn replay 0 in the job's own
            // scope, sharing stops with the job and each subscriber sees only values emitted after
            // it subscribes.
            val geoFlow = combine(
                isNearFlow,
                permissionsInteractor.isProximityAllowed,
                permissionsInteractor.isProximityAvailable
            ) { isNear, isAllowed, isAvailable -> isNear && isAllowed && isAvailable }
                .distinctUntilChanged()
                .flatMapLatest { isActive ->
                    if (isActive) ktagsGeoRepository.geoWhenNear else ktagsGeoRepository.geoWhenAway
                }
                .mapNotNull { geoByKtag -> geoByKtag[ktag] }
                .distinctUntilChanged()
                .shareIn(this, SharingStarted.Eagerly, 0)

            try {
                // On timeout the tag becomes Timeout and an analytics event is tracked, yet geo
                // collection still follows.
                CoroutineUtils.runWithTimeout(this, 15000L) {
                    updateKtagState(ktag, geoFlow.first())
                }
            } catch (e: TimeoutCancellationException) {
                ktagStates.update { currentStates -> currentStates + (ktag to KtagProcessingState.Timeout) }
                mainScreenAnalyticsInteractor.trackLostModeCannotDisconnectTagShown(ktag)
            }
            // Keeps the job alive while geo keeps flowing, so it normally ends only by
            // cancellation.
            geoFlow.collect { geo -> updateKtagState(ktag, geo) }
        }.also { job ->
            job.invokeOnCompletion {
                ktagStates.update { currentStates -> currentStates - ktag }
            }
        }

    /**
     * Because of combine, nothing is emitted until all three sources have produced a value.
     */
    fun observeKtagGeoDescription(ktag: Ktag): Flow<KtagGeoDescription?> =
        combine(
            ktagStates,
            ktagGeoStates,
            ktagsProximityObserver.proximityStates
        ) { states, geoStates, proximities ->
            val ktagStatus = states[ktag]
            val ktagGeo = geoStates[ktag]
            val ktagProximity = proximities[ktag]
            if (ktagStatus == null) null else KtagGeoDescription(ktagStatus, ktagProximity, ktagGeo)
        }

    fun updateKtagFlags(ktagId: Long?, receivedFromUser: Boolean) {
        // Forces one update now and leaves a request, so another is forced once geo becomes ready.
        userGeoDataSource.forceUpdateUserGeo()
        // Sets a pending request, so needUpdateUserGeoLazily forces an update once geo is ready.
        needUpdateUserGeo.value = true
    }

    /**
     * A null geo leaves the stored position untouched. A non-null one overwrites it but does not
     * change the tag's processing state.
     */
    private fun updateKtagState(ktag: Ktag, geo: GeoPoint?) {
        geo?.let {
            ktagGeoStates.update {
                it + (ktag to KtagGeoState(geo, true, true))
            }
        }
    }

}
