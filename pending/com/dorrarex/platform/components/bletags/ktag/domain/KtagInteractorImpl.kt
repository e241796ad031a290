package com.dorrarex.platform.components.bletags.ktag.domain

import com.dorrarex.platform.components.bletags.core.utils.CoroutineUtils
import com.dorrarex.platform.components.bletags.core.utils.LoggedMutex
import com.dorrarex.platform.components.bletags.ktag.data.KtagDetectionHashesStoreImpl
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import app.core.BorderStyle
import app.core.ComponentsKtagConfiguration
import app.core.ConnectionHandle
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.CoroutineScope
import app.core.Dispatchers2
import app.core.ExceptionHandler
import app.core.ExceptionHandlerKey
import app.core.KTagsDetectionInteractor
import app.core.KtagInteractor
import app.core.Logger2
import app.core.OwnerTag
import app.core.Utils

/**
 * Keeps one connection, lock and click-observing job per tag address in concurrent maps, and
 * publishes copies of the connection map and the tracked set as state flows.
 */
internal class KtagInteractorImpl(
    private val config: ComponentsKtagConfiguration,
    private val ktagsDetectionInteractor: KTagsDetectionInteractor,
) : KtagInteractor {
    private val scope = CoroutineScope(
        Dispatchers2.background + BorderStyle.newJob() + ExceptionHandler(ExceptionHandlerKey)
    )

    private val connections: MutableMap<String, ConnectionHandle> = ConcurrentHashMap()
    private val locks: MutableMap<String, LoggedMutex> = ConcurrentHashMap()
    private val clickJobs: MutableMap<String, Job> = ConcurrentHashMap()

    private val connectionsState: MutableStateFlow<Map<String, ConnectionHandle>> =
        MutableStateFlow(emptyMap())
    val connectionsFlow: StateFlow<Map<String, ConnectionHandle>> =
        connectionsState.asStateFlow()

    private val commands = MutableSharedFlow<Unit>()
    val analyticsEventSource: SharedFlow<Unit> = commands.asSharedFlow()

    private val trackedConnectionsState: MutableStateFlow<Set<OwnerTag>> =
        MutableStateFlow(emptySet())
    val trackedConnectionsFlow: StateFlow<Set<OwnerTag>> =
        trackedConnectionsState.asStateFlow()

    private var trackedTags: List<OwnerTag> = emptyList()
    private var lastTags: List<OwnerTag> = emptyList()

    private val setTrackedMutex = Mutex()

    private suspend fun performInner(
        address: String,
        key: ByteArray,
        suffix: ByteArray,
        timeout: Long,
        restart: Boolean,
        block: suspend (ConnectionHandle) -> Unit,
    ): Boolean {
        // The holder is set before the timed block so the finally step can reach the connection;
        // if getOrCreateConnection throws, the element stays null.
        val ref = Ref.ObjectRef<ConnectionHandle>()
        try {
            Logger2.info("[Ktag]", "$address KtagInteractorImpl.performInner: timeout=$timeout")
            ref.element = getOrCreateConnection(address, key, suffix)
            CoroutineUtils.runWithTimeout(
                scope,
                timeout,
                performInnerBlock(address, block, ref),
            )
            Logger2.debug("[Ktag]", "$address KtagInteractorImpl.performInner: fin")
            return true
        } catch (e: TimeoutCancellationException) {
            Logger2.error("[Ktag]", "$address KtagInteractorImpl.performInner: timeout exceeded", e)
            return false
        } catch (e: CancellationException) {
            Logger2.error("[Ktag]", "$address KtagInteractorImpl.performInner: cancellation exception", e)
            return false
        } catch (e: Throwable) {
            Logger2.error("[Ktag]", "$address KtagInteractorImpl.performInner: exception", e)
            return false
        } finally {
            // The finishing step runs whatever the outcome of the operation was
            withContext(NonCancellable) {
                performInnerFinish(address, ref, restart, this@KtagInteractorImpl)
            }
        }
    }

    /**
     * This uses the same per-address lock as perform, so a reconnect check never overlaps an
     * operation on the same tag.
     */
    private suspend fun reconnectIfNotAuthenticated(address: String, onlyOld: Boolean) =
        locks.computeIfAbsent(address, getLock).withLock("$address  reconnectIfBad onlyOld:$onlyOld") {
            reconnectIfNotAuthenticatedBody(this@KtagInteractorImpl, address, onlyOld)
        }

    override suspend fun closeConnection(address: String) {
        Logger2.info("[Ktag]", "$address KtagInteractorImpl.closeConnection")
        val cancelingClickObservingJob = clickJobs.remove(address)
        if (cancelingClickObservingJob != null) {
            Logger2.info("[Ktag]", "$address KtagInteractorImpl.closeConnection cancel clicks observing")
            cancelingClickObservingJob.cancel()
        }
        // Disconnect, close and clear are each tried separately, so one failing step doesn't stop
        // the others, and the handle is already out of the map.
        val connection = connections.remove(address)
        if (connection != null) {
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
            // The state is only republished when a connection was actually removed.
            connectionsState.value = connections.toMap()
        }

        // Every call waits one second, even when nothing was open for this address.
        delay(1000L)
        Utils.assertMessage(address, " KtagInteractorImpl.closeConnection fin", "[Ktag]")
    }

    override fun getOrCreateConnection(
        address: String,
        key: ByteArray,
        suffix: ByteArray,
    ): ConnectionHandle {
        // An existing handle is reused, but every call still starts a fresh click-observing job
        // below.
        val connection = connections.computeIfAbsent(
            address,
            createConnection(address, this, key, suffix),
        )
        val connectionAddress = connection.address
        val clickObservingJob = scope.launch(
            block = observeClicksJob(
                connectionAddress,
                connection,
                this,
            ),
        )
        clickObservingJob.invokeOnCompletion(observeClicksCompletion(connectionAddress))
        // put returns the previous job, which is cancelled, so at most one observer stays
        // registered per address.
        val cancelingClickObservingJob = clickJobs.put(connectionAddress, clickObservingJob)
        if (cancelingClickObservingJob != null) {
            Logger2.info("[Ktag]", "$connectionAddress KtagInteractorImpl.observeClicks replace clicks observing")
            cancelingClickObservingJob.cancel()
        }
        // toMap publishes a copy, so later map changes don't alter the emitted value.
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
        performBody(attempts, address, this@KtagInteractorImpl, key, suffix, timeout, restart, block)
    }

    override suspend fun setTrackedConnections(list: List<OwnerTag>) {
        // This serializes whole reconciliations, including the one-second wait in each
        // closeConnection.
        setTrackedMutex.lock()

        try {
            Logger2.info("[Ktag]", "KtagInteractorImpl.setTrackedConnections $list")

            // Tags from lastTags are left out of tracking
            val newTrackedTagsSet = list.toSet() - lastTags.toSet()
            // For example, list {A,B,C}, lastTags {C} and trackedTags [A,D] give tracked {A,B},
            // newConnections {B} and removed {D}.
            val newConnections = newTrackedTagsSet - trackedTags.toSet()
            val removedTrackedTags = trackedTags.toSet() - newTrackedTagsSet
            // The unfiltered list is stored, so a tag excluded through lastTags stays here and
            // falls into removedTrackedTags on the next call.
            trackedTags = list
            trackedConnectionsState.value = newTrackedTagsSet

            // Each tag has its own try, so one failing tag doesn't stop the rest from connecting
            // or closing.
            for (tag in newConnections) {
                Logger2.info("[Ktag]", "${tag.address} KtagInteractorImpl.setTrackedConnections connecting")
                try {
                    val ktagConnection = getOrCreateConnection(tag.address, tag.key, tag.suffix)

                    // A stored hash means the tag can be authenticated right away
                    val hashesStore = config.ktagDetectionHashesStore as KtagDetectionHashesStoreImpl?
                    hashesStore?.hashStore?.value?.getString(tag.address, null)?.apply {
                        // Any non-null stored value triggers auth, and its content is not checked.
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
     * Each call launches another set of these three jobs, and nothing here prevents duplicates.
     */
    fun startBackgroundJobs() {
        scope.launch(block = startConnectionsWatchdog(this))
        scope.launch(block = startScanResultsObserving(this))
        scope.launch(block = startConnectedKtagsSubmitting(this))
    }

}
