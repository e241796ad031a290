/*
 * Starts, in the application-wide scope, a long-lived coroutine that turns the background-work and
 * GPS permission flags into a stream of ktag lists. Each list goes to a TrackedConnectionsEmitter
 * built on the ktag interactor. The constructor only stores its dependencies, and nothing runs
 * until startKtagsObserving is called. Each call launches one more independent collection.
 */
package com.dorrarex.petka.domain.ktags

import kotlinx.coroutines.CoroutineScope
import app.core.KtagConnectionsManager
import app.core.KtagInteractor
import app.core.KtagsInfoInteractor
import app.core.PermissionsInteractor
import app.core.TrackedConnectionsEmitter
import com.dorrarex.coroutines.combine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class KtagConnectionsManagerImpl(
    applicationScope: CoroutineScope,
    ktagInteractor: KtagInteractor,
    ktagsInfoInteractor: KtagsInfoInteractor,
    permissionsInteractor: PermissionsInteractor,
) : KtagConnectionsManager {

    private val applicationScope: CoroutineScope
    private val ktagInteractor: KtagInteractor
    private val ktagsInfoInteractor: KtagsInfoInteractor
    private val permissionsInteractor: PermissionsInteractor

    init {
        this.applicationScope = applicationScope
        this.ktagInteractor = ktagInteractor
        this.ktagsInfoInteractor = ktagsInfoInteractor
        this.permissionsInteractor = permissionsInteractor
    }

    /**
     * Returns at once; the launched coroutine stays suspended in collect for as long as ktagsFlow
     * stays active.
     */
    override fun startKtagsObserving() {
        applicationScope.launch {

            val permInteractor = this@KtagConnectionsManagerImpl.permissionsInteractor
            val backFlow = permInteractor.backgroundWorkFlow
            val gpsFlow = permInteractor.gpsEnabledFlow

            // Ktags are observed only while both flags are on; otherwise an empty list is emitted
            val ktagsFlow = backFlow.combine(
                gpsFlow,
                applicationScope,
                SharingStarted.Eagerly
            ) { a: Boolean, b: Boolean -> a && b }
                .flatMapLatest { enabled ->
                    if (enabled) {
                        (ktagsInfoInteractor as KtagsInfoInteractorImpl).observeKtags()
                    } else {
                        // flatMapLatest cancels the running observeKtags collection when the
                        // combined flag turns false, so downstream then gets an empty list.
                        flowOf(emptyList())
                    }
                }
                .buffer(3)

            // buffer(3) above lets up to three lists queue while the emitter is still handling an
            // earlier one.
            TrackedConnectionsEmitter(ktagInteractor).let { collector ->
                ktagsFlow.collect(
                    collector
                )
            }
        }
    }
}
