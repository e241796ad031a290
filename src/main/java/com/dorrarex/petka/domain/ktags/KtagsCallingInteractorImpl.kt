/*
 * Owns the calling state and wires the pipeline that feeds it. Tag calls go through the MAC lookup
 * and then the pet lookup, and the resulting pet becomes callingState. A second coroutine watches
 * that state and runs KtagCallingAlertCollector. The ringtonePlayer and savedVolume fields are
 * read and written by that collector under a lock on this object.
 */
package com.dorrarex.petka.domain.ktags

import android.content.Context
import android.media.MediaPlayer
import com.dorrarex.petka.domain.analytics.ktag_calling.KtagsCallingAnalyticsInteractorImpl
import app.core.CreatedPetData
import app.core.KtagInteractor
import app.core.KtagsCallingAnalytics
import app.core.KtagsCallingInteractor
import app.core.KtagsInfoInteractor
import app.core.NotificationsInteractor
import app.core.PetsInfoInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class KtagsCallingInteractorImpl(
    val applicationScope: CoroutineScope,
    val ktagInteractor: KtagInteractor,
    val applicationContext: Context,
    val ktagsInfoInteractor: KtagsInfoInteractor,
    val petsInfoInteractor: PetsInfoInteractor,
    val notificationsInteractor: NotificationsInteractor,
    val ktagsCallingAnalyticsInteractor: KtagsCallingAnalytics,
) : KtagsCallingInteractor {
    var ringtonePlayer: MediaPlayer? = null
    var savedVolume: Int? = null
    /**
     * A null value means no call is in progress.
     */
    val callingState: MutableStateFlow<CreatedPetData?> = MutableStateFlow(null)
    override val callingStateFlow = callingState.asStateFlow()

    /**
     * Each call launches two more long-running collectors in applicationScope.
     */
    override fun startKtagsCallsObserving() {
        applicationScope.launch {
            ktagInteractor.observeKtagCalls()
                .collect(
                    KtagLookupCollector(
                        PetInfoCollector(
                            FlowCollector { pet -> callingState.value = pet as CreatedPetData },
                            this@KtagsCallingInteractorImpl
                        ),
                        this@KtagsCallingInteractorImpl
                    )
                )
        }
        applicationScope.launch {
            // StateFlow replays its current value, so this collector first sees null and cancels
            // notification 4. Equal values are conflated, so the same pet emitted twice does not
            // restart the ringtone.
            callingStateFlow.collect(KtagCallingAlertCollector(this@KtagsCallingInteractorImpl, 1))
        }
    }

    override fun endKtagCalling() {
        // The compare-and-set loop clears the state only if it did not change between read and
        // write. Stopping is tracked only when a call was actually active, so ending twice tracks
        // it once.
        while (true) {
            val state = callingState.value
            if (!callingState.compareAndSet(state, null)) continue
            if (state != null) { (ktagsCallingAnalyticsInteractor as KtagsCallingAnalyticsInteractorImpl).trackStoppedCalling() }
            break
        }
    }
}
