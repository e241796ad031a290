/*
 * Runs as a background work job that takes an analytics snapshot. It pulls its interactors from
 * the app component and reads the first emission of the per-tag states to get each tag's last
 * location timestamp. It stores those timestamps as the last-detect-delta property and then
 * flushes the tag statistics. The app component must already exist when performWork runs, because
 * requireComponent is the first call.
 */
package com.dorrarex.petka.domain.analytics.shared

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.core.GeneralAnalyticsInteractor
import app.core.LocationInfoInteractor
import com.dorrarex.core_utils.work.CoroutineWorkerWithTimeout
import com.dorrarex.petka.di.PetkaComponentHolder
import com.dorrarex.petka.domain.analytics.ktag.KtagAnalyticsInteractorImpl
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class AnalyticsWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorkerWithTimeout(context, workerParameters) {

    lateinit var generalAnalyticsInteractor: GeneralAnalyticsInteractor

    lateinit var ktagAnalyticsInteractor: KtagAnalyticsInteractorImpl

    lateinit var locationInfoInteractor: LocationInfoInteractor

    override suspend fun performWork(): ListenableWorker.Result {
        // The fields are set here instead of by injection, so they can only be used after this
        // block has run.
        PetkaComponentHolder.requireComponent().apply {
            generalAnalyticsInteractor = generalAnalyticsInteractorProvider.get()
            ktagAnalyticsInteractor = ktagAnalyticsInteractorProvider.get() as KtagAnalyticsInteractorImpl
            locationInfoInteractor = locationInfoInteractorProvider.get() as LocationInfoInteractor
        }
        // Only the first emission is taken. If the flow completes without emitting, an empty list
        // is used, and the property becomes an empty string.
        val lastDetectsTime = locationInfoInteractor.ktagStatesFlow
            .map { ktagStates ->
                ktagStates.toList().map { (_, ktagState) ->
                    ktagState.geoData.timestamp
                }
            }
            .firstOrNull() ?: emptyList()

        generalAnalyticsInteractor.updateLastDetectDeltaProperty(lastDetectsTime)

        ktagAnalyticsInteractor.sendAndResetStatistics()

        // Success is returned whenever the steps above finish without throwing.
        return ListenableWorker.Result.success()
    }
}
