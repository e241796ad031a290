package com.dorrarex.petka.domain.ktags

import app.core.CombineStateDefaults
import kotlinx.coroutines.CoroutineScope
import app.core.KtagConnectionsManager
import app.core.KtagInteractor
import app.core.Marker
import app.core.PermissionsInteractor
import app.core.TrackedConnectionsEmitter
import com.dorrarex.coroutines.combineState2
import com.dorrarex.petka.domain.PermissionsInteractorImpl
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class KtagConnectionsManagerImpl(
    applicationScope: CoroutineScope,
    ktagInteractor: KtagInteractor,
    ktagsInfoInteractor: Marker,
    permissionsInteractor: PermissionsInteractor,
) : KtagConnectionsManager {

    private val applicationScope: CoroutineScope
    private val ktagInteractor: KtagInteractor
    private val ktagsInfoInteractor: Marker
    private val permissionsInteractor: PermissionsInteractor

    init {
        this.applicationScope = applicationScope
        this.ktagInteractor = ktagInteractor
        this.ktagsInfoInteractor = ktagsInfoInteractor
        this.permissionsInteractor = permissionsInteractor
    }

    /**
     * Each call launches another collector in applicationScope; nothing here cancels an earlier
     * one.
     */
    override fun startKtagsObserving() {
        applicationScope.launch {

            // Needs the concrete PermissionsInteractorImpl; any other implementation throws
            // ClassCastException inside the launched coroutine.
            val permInteractor = this@KtagConnectionsManagerImpl.permissionsInteractor as PermissionsInteractorImpl
            val backFlow = permInteractor.backgroundWorkFlow
            val gpsFlow = permInteractor.gpsEnabledFlow

            // Ktags are observed only while both flags are on; otherwise an empty list is emitted
            val ktagsFlow = combineState2(
                backFlow,
                gpsFlow,
                applicationScope,
                CombineStateDefaults.DEFAULT
            ) { a: Boolean, b: Boolean -> a && b }
                .flatMapLatest { enabled ->
                    if (enabled) {
                        (ktagsInfoInteractor as KtagsInfoInteractorImpl).observeKtags()
                    } else {
                        // flatMapLatest cancels the running observeKtags flow whenever the
                        // combined flag changes.
                        flowOf(emptyList())
                    }
                }
                .buffer(3)

            // buffer(3) lets up to three lists queue ahead of a slow emitter before upstream
            // suspends.
            TrackedConnectionsEmitter(ktagInteractor).let { collector ->
                ktagsFlow.collect(
                    collector
                )
            }
        }
    }
}
