/*
 * Keeps one BLE connection per tag address, runs timed and retried operations on it, and closes it
 * afterwards unless the tag is tracked or a restart is asked for. perform takes the address lock,
 * performBody loops over attempts through performInner, which authenticates, runs the block under
 * a timeout and then finishes in performInnerFinish. setTrackedConnections diffs the tracked tags
 * to open or close connections, and the loops started by startBackgroundJobs re-authenticate
 * tracked tags and report authenticated ones. Every change to the connections map is copied into
 * connectionsState, which the observe functions turn into flows.
 */
package com.dorrarex.platform.components.bletags.ktag.domain

import com.dorrarex.platform.components.bletags.core.utils.CoroutineUtils
import com.dorrarex.platform.components.bletags.core.utils.LoggedMutex
import com.dorrarex.platform.components.bletags.ktag.data.KtagDetectionHashesStoreImpl
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import app.core.ComponentsKtagConfiguration
import app.core.ConnectionHandle
import kotlinx.coroutines.NonCancellable
import app.core.CoroutineScopeHelper
import app.core.AuthenticatedState
import app.core.BleConfig
import app.core.ClickDuration
import app.core.DisconnectedState
import app.core.ScanResultCandidate
import app.core.ScanResultHolder
import com.dorrarex.petka.domain.ktags.KtagsCallsFilterCollector
import com.dorrarex.platform.components.bletags.core.connection.DeviceConnectionImpl
import com.dorrarex.platform.components.bletags.ktag.data.ClicksMapCollector
import com.dorrarex.platform.components.bletags.ktag.data.ContinuousSoundStoppedMapper
import com.dorrarex.platform.components.bletags.ktag.data.KtagConnectionImpl
import com.dorrarex.platform.components.bletags.ktag.data.SoundStopFilterCollector
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.core.KTagsDetectionInteractor
import app.core.KtagInteractor
import app.core.BatteryMeasurement
import app.core.Logger2
import app.core.OwnerTag

internal class KtagInteractorImpl(
    internal val config: ComponentsKtagConfiguration,
    internal val ktagsDetectionInteractor: KTagsDetectionInteractor,
) : KtagInteractor {
    /**
     * SupervisorJob lets one failed background, click or launched reconnect job end without
     * cancelling the others. The handler logs anything uncaught instead of letting it escape.
     */
    private val scope = CoroutineScopeHelper.createScope(
        Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, e -> Logger2.error("[Ktag]", "KtagInteractorImpl uncaught", e) }
    )

    /**
     * Concurrent map because callers and scope coroutines both touch it. After each add or remove,
     * a snapshot is pushed into connectionsState so that flow observers see the change.
     */
    internal val connections: MutableMap<String, ConnectionHandle> = ConcurrentHashMap()
    /**
     * One lock per address, made lazily by getLock and kept for later calls. perform and
     * reconnectIfNotAuthenticated on the same address wait on the same lock.
     */
    private val locks: MutableMap<String, LoggedMutex> = ConcurrentHashMap()
    /**
     * At most one click-observing job per address. Registering a new job or closing the connection
     * cancels the job held here.
     */
    private val clickJobs: MutableMap<String, Job> = ConcurrentHashMap()

    internal val connectionsState: MutableStateFlow<Map<String, ConnectionHandle>> =
        MutableStateFlow(emptyMap())
    val connectionsFlow: StateFlow<Map<String, ConnectionHandle>> =
        connectionsState.asStateFlow()

    private val commands = MutableSharedFlow<Unit>()
    val analyticsEventSource: SharedFlow<Unit> = commands.asSharedFlow()

    /**
     * The tracked set after lastTags are removed. performInnerFinish, the watchdog and
     * knownDevices all read it.
     */
    internal val trackedConnectionsState: MutableStateFlow<Set<OwnerTag>> =
        MutableStateFlow(emptySet())
    val trackedConnectionsFlow: StateFlow<Set<OwnerTag>> =
        trackedConnectionsState.asStateFlow()

    /**
     * The raw list from the last setTrackedConnections call, including any tags excluded through
     * lastTags. The next call diffs against this list.
     */
    private var trackedTags: List<OwnerTag> = emptyList()
    private var lastTags: List<OwnerTag> = emptyList()

    /**
     * Serialises setTrackedConnections, so two overlapping updates cannot diff against the same
     * trackedTags.
     */
    private val setTrackedMutex = Mutex()

    internal suspend fun performInner(
        address: String,
        key: ByteArray,
        suffix: ByteArray,
        timeout: Long,
        restart: Boolean,
        block: suspend (ConnectionHandle) -> Unit,
    ): Boolean {
        // Lets the finally block see whether a connection was obtained. It stays null if
        // getOrCreateConnection throws, and then nothing is closed.
        val ref = Ref.ObjectRef<ConnectionHandle>()
        try {
            Logger2.info("[Ktag]", "$address KtagInteractorImpl.performInner: timeout=$timeout")
            ref.element = getOrCreateConnection(address, key, suffix)
            // Authentication and the caller's block run together under the given timeout.
            // Overrunning the timeout surfaces as the TimeoutCancellationException caught below
            // and counts as a failed attempt.
            CoroutineUtils.runWithTimeout(
                scope,
                timeout,
                performInnerBlock(address, block, ref),
            )
            Logger2.debug("[Ktag]", "$address KtagInteractorImpl.performInner: fin")
            // True is returned only after the block completed, so performBody reads the result
            // only in that case.
            return true
        } catch (e: TimeoutCancellationException) {
            Logger2.error("[Ktag]", "$address KtagInteractorImpl.performInner: timeout exceeded", e)
            return false
        } catch (e: CancellationException) {
            Logger2.error("[Ktag]", "$address KtagInteractorImpl.performInner: cancellation exception", e)
            // Rethrows if the calling coroutine itself was cancelled. Only cancellations raised
            // inside the operation become a false result.
            currentCoroutineContext().ensureActive()
            return false
        } catch (e: Throwable) {
            Logger2.error("[Ktag]", "$address KtagInteractorImpl.performInner: exception", e)
            // Any other failure, such as auth throwing, is a failed attempt that performBody may
            // retry.
            return false
        } finally {
            // The finishing step runs whatever the outcome of the operation was
            withContext(NonCancellable) {
                // NonCancellable lets closeConnection and its one-second delay run to the end even
                // when the caller was cancelled.
                performInnerFinish(address, ref, restart, this@KtagInteractorImpl)
            }
        }
    }

    /**
     * Uses the same per-address lock as perform, so a watchdog or scan-triggered auth never
     * overlaps a running operation on that tag.
     */
    internal suspend fun reconnectIfNotAuthenticated(address: String, onlyOld: Boolean) =
        locks.computeIfAbsent(address, getLock).withLock("$address  reconnectIfBad onlyOld:$onlyOld") {
            reconnectIfNotAuthenticatedBody(this@KtagInteractorImpl, address, onlyOld)
        }

    override suspend fun closeConnection(address: String) {
        Logger2.info("[Ktag]", "$address KtagInteractorImpl.closeConnection")
        // The click observer is cancelled first, so it stops collecting before the connection is
        // torn down.
        val cancelingClickObservingJob = clickJobs.remove(address)
        if (cancelingClickObservingJob != null) {
            Logger2.info("[Ktag]", "$address KtagInteractorImpl.closeConnection cancel clicks observing")
            cancelingClickObservingJob.cancel()
        }
        val connection = connections.remove(address)
        if (connection != null) {
            // Each teardown step has its own try, so a failing disconnect or close neither skips
            // the later steps nor leaves the map and state out of step.
            try {
                connection.disconnect()
            } catch (e: Throwable) {
                Logger2.warn("[Ktag]", "$address KtagInteractorImpl.closeConnection disconnect exception, skipping...", e)
            }
            try {
                connection.close()
            } catch (e: Throwable) {
                Logger2.warn("[Ktag]", "$address KtagInteractorImpl.closeConnection close exception, skipping...", e)
            }
            try {
                connection.clear()
            } catch (e: Throwable) {
                Logger2.warn("[Ktag]", "$address KtagInteractorImpl.closeConnection clear exception, skipping...", e)
            }
            // State is republished only when a connection was actually removed.
            connectionsState.value = connections.toMap()
        }

        // Every call waits one second before returning, even when no connection existed. A loop
        // over N removed tags therefore takes at least N seconds.
        delay(1000L)
        Logger2.info("[Ktag]", "$address KtagInteractorImpl.closeConnection fin")
    }

    override fun getOrCreateConnection(
        address: String,
        key: ByteArray,
        suffix: ByteArray,
    ): ConnectionHandle {
        // The factory runs only when the address has no connection yet; otherwise the cached
        // handle is returned unchanged.
        val connection = connections.computeIfAbsent(
            address,
            createConnection(address, this, key, suffix),
        )
        val connectionAddress = connection.address
        // A new click observer is launched on every call, even for a reused connection. The put
        // below cancels the previous observer, so one job per address remains.
        val clickObservingJob = scope.launch(
            block = observeClicksJob(
                connectionAddress,
                connection,
                this,
            ),
        )
        // The completion handler only logs the cause, which is null on normal completion.
        clickObservingJob.invokeOnCompletion(observeClicksCompletion(connectionAddress))
        val cancelingClickObservingJob = clickJobs.put(connectionAddress, clickObservingJob)
        if (cancelingClickObservingJob != null) {
            Logger2.info("[Ktag]", "$connectionAddress KtagInteractorImpl.observeClicks replace clicks observing")
            cancelingClickObservingJob.cancel()
        }
        connectionsState.value = connections.toMap()
        return connection
    }

    override suspend fun <T> perform(
        attempts: Int,
        address: String,
        key: ByteArray,
        suffix: ByteArray,
        timeout: Long,
        restart: Boolean,
        block: suspend (ConnectionHandle) -> T,
    ): T = locks.computeIfAbsent(address, getLock).withLock("perform") {
        // The lock is held across all attempts, including each attempt's closing step and its
        // one-second delay.
        performBody(attempts, address, this@KtagInteractorImpl, key, suffix, timeout, restart, block)
    }

    override suspend fun setTrackedConnections(list: List<OwnerTag>) {
        setTrackedMutex.lock()

        try {
            Logger2.info("[Ktag]", "KtagInteractorImpl.setTrackedConnections $list")

            // Tags from lastTags are left out of tracking
            val newTrackedTagsSet = list.toSet() - lastTags.toSet()
            // Example: with trackedTags [A, B], list [B, C] and empty lastTags, newTrackedTagsSet
            // is {B, C}, newConnections is {C} and removedTrackedTags is {A}.
            val newConnections = newTrackedTagsSet - trackedTags.toSet()
            val removedTrackedTags = trackedTags.toSet() - newTrackedTagsSet
            trackedTags = list
            // The new set is published before connecting or closing, so a perform finishing
            // meanwhile already judges "tracked" by the new set.
            trackedConnectionsState.value = newTrackedTagsSet

            for (tag in newConnections) {
                Logger2.info("[Ktag]", "${tag.address} KtagInteractorImpl.setTrackedConnections connecting")
                try {
                    // A failure for one tag is logged and the loop goes on with the next.
                    val ktagConnection = getOrCreateConnection(tag.address, tag.key, tag.suffix)

                    // A stored hash means the tag can be authenticated right away
                    val hashesStore = config.ktagDetectionHashesStore as KtagDetectionHashesStoreImpl?
                    hashesStore?.hashStore?.value?.getString(tag.address, null)?.apply {
                        ktagConnection.auth()
                    }
                } catch (e: Throwable) {
                    Logger2.error("[Ktag]", "${tag.address} KtagInteractorImpl.setTrackedConnections exception", e)
                }
            }

            for (tag in removedTrackedTags) {
                Logger2.info("[Ktag]", "${tag.address} KtagInteractorImpl.setTrackedConnectionsl closing")
                try {
                    closeConnection(tag.address)
                } catch (e: Throwable) {
                    Logger2.error("[Ktag]", "${tag.address} KtagInteractorImpl.setTrackedConnections exception", e)
                }
            }
        } finally {
            setTrackedMutex.unlock()
        }
    }

    /**
     * Each call launches all three loops on scope; they run until the scope is cancelled.
     */
    fun startBackgroundJobs() {
        scope.launch(block = startConnectionsWatchdog(this))
        scope.launch(block = startScanResultsObserving(this))
        scope.launch(block = startConnectedKtagsSubmitting(this))
    }

    // The steps the operations above run; each is written as the value the caller hands on
    // (lock factory, connection factory, timed block, jobs and their completion).

    private val getLock = java.util.function.Function<String, LoggedMutex> { address ->
        LoggedMutex("$address KtagInteractorImpl.lock")
    }

    /** Tracked tags by address: scan results of these tags wake their connections. */
    val knownDevices: Map<String, OwnerTag>
        get() = trackedConnectionsState.value.associateBy { it.address }

    /**
     * The extra buffer lets up to 16 pending click events be emitted without suspending the
     * observer. With no subscriber present, emissions are dropped because there is no replay.
     */
    private val clicks = MutableSharedFlow<Pair<String, List<ClickDuration>>>(extraBufferCapacity = 16)

    /**
     * Returns the factory that computeIfAbsent calls. Each new connection gets its own IO scope
     * with a SupervisorJob, plus the caller's key and suffix.
     */
    private fun createConnection(
        address: String,
        interactor: KtagInteractorImpl,
        key: ByteArray,
        suffix: ByteArray,
    ) = java.util.function.Function<String, ConnectionHandle> {
        Logger2.info("[Ktag]", "$address KtagInteractorImpl.createConnection")
        KtagConnectionImpl(
            DeviceConnectionImpl(address, BleConfig(interactor.config.context, false)),
            key,
            suffix,
            CoroutineScope(Dispatchers.IO + SupervisorJob()),
        )
    }

    /**
     * The connection is read from ref when the block runs, after performInner has filled it. The
     * caller's block runs only if auth() returns without throwing.
     */
    private fun performInnerBlock(
        address: String,
        block: suspend (ConnectionHandle) -> Unit,
        ref: Ref.ObjectRef<ConnectionHandle>,
    ): suspend CoroutineScope.() -> Unit = {
        val connection = ref.element
        connection.auth()
        Logger2.debug("[Ktag]", "$address KtagInteractorImpl.performInner: authenticated")
        block(connection)
    }

    /**
     * A restart closes the connection; so does the end of an operation on a tag that is not
     * tracked, which keeps no link open to tags the owner does not follow.
     */
    private suspend fun performInnerFinish(
        address: String,
        ref: Ref.ObjectRef<ConnectionHandle>,
        restart: Boolean,
        interactor: KtagInteractorImpl,
    ) {
        // If the connection was never obtained, there is nothing to close.
        if (ref.element == null) return
        if (restart || interactor.trackedConnectionsState.value.none { it.address == address }) {
            interactor.closeConnection(address)
        }
    }

    private suspend fun <T> performBody(
        attempts: Int,
        address: String,
        interactor: KtagInteractorImpl,
        key: ByteArray,
        suffix: ByteArray,
        timeout: Long,
        restart: Boolean,
        block: suspend (ConnectionHandle) -> T,
    ): T {
        // performInner takes a Unit block, so the block's value is stored here and read only after
        // a successful attempt.
        val result = Ref.ObjectRef<T>()
        // maxOf guarantees at least one attempt: attempts of 0 or -2 still run once, and 3 runs at
        // most three times.
        for (attempt in 1..maxOf(attempts, 1)) {
            Logger2.info("[Ktag]", "$address KtagInteractorImpl.perform attempt $attempt of $attempts")
            val done = interactor.performInner(address, key, suffix, timeout, restart) { connection ->
                result.element = block(connection)
            }
            if (done) {
                @Suppress("UNCHECKED_CAST")
                return result.element as T
            }
        }
        // Thrown after the last failed attempt; the individual causes appear only in the logs.
        throw IllegalStateException("$address KtagInteractorImpl.perform: all $attempts attempts failed")
    }

    private suspend fun reconnectIfNotAuthenticatedBody(
        interactor: KtagInteractorImpl,
        address: String,
        onlyOld: Boolean,
    ) {
        // With no cached connection this does nothing; it never creates one.
        val connection = interactor.connections[address] ?: return
        // The cast relies on every connection being built by createConnection as a
        // KtagConnectionImpl.
        val state = (connection as KtagConnectionImpl).stateHolder.value
        if (state.isAuthenticated()) return
        // With onlyOld a connection is woken only once it has been down for a while.
        if (onlyOld && state !is DisconnectedState) return
        Logger2.info("[Ktag]", "$address KtagInteractorImpl.reconnectIfNotAuthenticated state=$state")
        connection.auth()
    }

    /**
     * flatMapLatest switches to the new notifications flow on every state change and to emptyFlow
     * outside AuthenticatedState. ClicksMapCollector turns notifications into click lists, which
     * are emitted into clicks paired with the address.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeClicksJob(
        address: String,
        connection: ConnectionHandle,
        interactor: KtagInteractorImpl,
    ): suspend CoroutineScope.() -> Unit = {
        (connection as KtagConnectionImpl).stateHolder
            .flatMapLatest { state -> if (state is AuthenticatedState) state.notifications else emptyFlow() }
            .collect(ClicksMapCollector(FlowCollector { value -> interactor.clicks.emit(address to value) }, connection))
    }

    private fun observeClicksCompletion(address: String): (Throwable?) -> Unit = { cause ->
        Logger2.info("[Ktag]", "$address KtagInteractorImpl.observeClicks finished cause=$cause")
    }

    /**
     * First pass after one minute, then one each minute plus the time spent. onlyOld is false, so
     * any tracked connection that is not authenticated is retried, and a failure for one tag is
     * logged without ending the loop.
     */
    private fun startConnectionsWatchdog(interactor: KtagInteractorImpl): suspend CoroutineScope.() -> Unit = {
        while (true) {
            delay(60_000L)
            for (tag in interactor.trackedConnectionsState.value) {
                try {
                    interactor.reconnectIfNotAuthenticated(tag.address, false)
                } catch (e: Throwable) {
                    Logger2.warn("[Ktag]", "${tag.address} KtagInteractorImpl.watchdog reconnect failed", e)
                }
            }
        }
    }

    /**
     * Only scan results that pass KnownDeviceFilterCollector reach collect. Each one triggers a
     * reconnect with onlyOld true, so only connections in DisconnectedState are woken.
     */
    private fun startScanResultsObserving(interactor: KtagInteractorImpl): suspend CoroutineScope.() -> Unit = {
        flow<ScanResultCandidate> { KtagScanBroadcastReceiver.scanResultFlow.collect(KnownDeviceFilterCollector(this, interactor)) }
            .collect { value ->
                val address = (value as ScanResultHolder).scanResult.device.address
                try {
                    interactor.reconnectIfNotAuthenticated(address, true)
                } catch (e: Throwable) {
                    Logger2.warn("[Ktag]", "$address KtagInteractorImpl.scanResults reconnect failed", e)
                }
            }
    }

    private fun startConnectedKtagsSubmitting(interactor: KtagInteractorImpl): suspend CoroutineScope.() -> Unit = {
        while (true) {
            delay(300_000L)
            // Every five minutes, the addresses of currently authenticated connections are
            // submitted, which may be an empty set.
            val connected = interactor.connectionsState.value
                .filterValues { (it as KtagConnectionImpl).stateHolder.value.isAuthenticated() }.keys
            interactor.ktagsDetectionInteractor.trackConnectedKtags(connected)
        }
    }

    /**
     * Each collector subscribes to clicks on its own and sees only events emitted after it starts.
     * KtagsCallsFilterCollector filters the events, and the map keeps only ClickDuration entries.
     */
    override fun observeKtagCalls(): Flow<Pair<String, List<ClickDuration>>> =
        flow { clicks.collect(KtagsCallsFilterCollector(this)) }
            .map { (address, list) -> (address as String) to list.filterIsInstance<ClickDuration>() }

    /**
     * The combine is rebuilt whenever the connections map changes. An empty map yields an explicit
     * empty set, and distinctUntilChanged drops repeats. Example: A authenticated and B not gives
     * {A}.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeConnectedKtagMacs(): Flow<Set<String>> =
        connectionsState.flatMapLatest { connections ->
            if (connections.isEmpty()) {
                flowOf(emptySet())
            } else {
                combine(connections.values.map { connection ->
                    (connection as KtagConnectionImpl).stateHolder.map { connection.address to it.isAuthenticated() }
                }) { states -> states.filter { it.second }.map { it.first }.toSet() }
            }
        }.distinctUntilChanged()

    /**
     * The battery voltage of each connected tag: a minute after collection starts, then every five
     * minutes; a tag that fails is logged and read again next time. The battery mock reads 2.0 V.
     */
    override fun observeMeasurements(): Flow<Pair<String, BatteryMeasurement>> = flow {
        delay(60_000L)
        while (true) {
            connections.forEach { (address, connection) ->
                if (!(connection as KtagConnectionImpl).stateHolder.value.isConnected) return@forEach
                // The timestamp is taken before the battery read and stamps the measurement.
                val now = System.currentTimeMillis()
                // Failures are handled per tag, so one tag's error does not stop the others in the
                // same round.
                runCatching { if (config.mockBatteryLowProvider()) 2.0f else connection.getBatteryVoltage() }
                    .onSuccess { emit(address to BatteryMeasurement(it, now)) }
                    .onFailure { Logger2.error("[Ktag]", "$address KtagInteractorImpl.observeMeasurements exception", it) }
            }
            delay(300_000L)
        }
    }

    /**
     * Follows whichever connection is cached for the address, including replacements, and ignores
     * map changes for other addresses. A missing connection or a state other than
     * AuthenticatedState yields nothing. SoundStopFilterCollector and ContinuousSoundStoppedMapper
     * turn the raw ByteArray commands into Unit events.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeContinuousSoundPlayingStoppedEvent(address: String): Flow<Unit> =
        connectionsState.map { it[address] as KtagConnectionImpl? }.distinctUntilChanged()
            .flatMapLatest { connection -> connection?.stateHolder ?: emptyFlow() }
            .flatMapLatest { state -> if (state is AuthenticatedState) state.asyncCommands else emptyFlow() }
            .let { commands ->
                flow<Unit> { commands.collect(SoundStopFilterCollector(FlowCollector { value -> ContinuousSoundStoppedMapper(this).emit(value as ByteArray) })) }
            }

    /**
     * Only tracked addresses react, and the reconnect is launched on scope so the callback returns
     * at once. onlyOld true limits it to disconnected connections.
     */
    override fun onKtagDiscovered(address: String) {
        if (knownDevices.containsKey(address)) {
            scope.launch { reconnectIfNotAuthenticated(address, true) }
        }
    }

    /**
     * Only logs; the connection is left as it is.
     */
    override fun onKtagLost(address: String) {
        Logger2.debug("[Ktag]", "$address KtagInteractorImpl.onKtagLost")
    }

}
