/*
 * Keeps crash-report custom keys current while the app runs. setActualCustomKeysAndStartObserving
 * marks the app as initialized and then launches five coroutines in the application scope, one for
 * each tracked value. On each emission, registration state, first-run completion, tag count and
 * pet count are written both to keysStorage and to crashlyticsTools. Work duration goes only to
 * crashlyticsTools, at fixed time marks.
 */
package com.dorrarex.petka.domain.crashlytics

import app.core.AppDataInteractor
import app.core.AppPreferences
import app.core.CrashlyticsInteractor
import app.core.CrashlyticsStorage
import app.core.CrashlyticsTools
import app.core.InitializationInteractorHelper
import app.core.KtagsInfoInteractor
import app.core.MykConnectionInteractor
import app.core.PetsInfoInteractor
import com.dorrarex.platform.components.myk.core.domain.isRegistrationCompletedFlow
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class CrashlyticsInteractorImpl(
    val crashlyticsTools: CrashlyticsTools,
    val storage: CrashlyticsStorage,
    private val applicationScope: CoroutineScope,
    private val petkaDataPreferences: AppPreferences,
    private val ktagsInfoInteractor: KtagsInfoInteractor,
    private val petsInfoInteractor: PetsInfoInteractor,
    private val appDataInteractor: AppDataInteractor,
    private val initializationInteractorHelperProvider: Provider<InitializationInteractorHelper>,
    private val mykConnectionInteractorProvider: Provider<MykConnectionInteractor>,
) : CrashlyticsInteractor {

    /**
     * The enum constant's name is the storage key, so renaming a constant changes where its value
     * is stored.
     */
    private fun saveIntCustomKey(key: CrashlyticsCustomKeys, value: Int) {
        val keyName = key.name
        storage.keysStorage.edit().putInt(keyName, value).apply()
        crashlyticsTools.setIntKey(key, value)
    }

    private fun saveBooleanCustomKey(key: CrashlyticsCustomKeys, value: Boolean) {
        val keyName = key.name
        storage.keysStorage.edit().putBoolean(keyName, value).apply()
        crashlyticsTools.setBooleanKey(key, value)
    }

    override fun setActualCustomKeysAndStartObserving() {
        // This key is sent only to crashlyticsTools and is not written to storage.
        crashlyticsTools.setBooleanKey(
            CrashlyticsCustomKeys.isInitialized,
            true
        )
        applicationScope.launch {
            // Each emission overwrites the same key, so the key always holds the latest
            // registration state.
            mykConnectionInteractorProvider.get().isRegistrationCompletedFlow().collect {
                saveBooleanCustomKey(CrashlyticsCustomKeys.isAuthenticated, it)
            }
        }
        applicationScope.launch {
            petkaDataPreferences.frwCompletedFlow.collect {
                saveBooleanCustomKey(CrashlyticsCustomKeys.isFrwCompleted, it)
            }
        }
        applicationScope.launch {
            // Reports the elapsed work time in coarse buckets
            var elapsed = 0L
            // Each delay covers only the gap since the previous mark. Traced through: the delays
            // are 0, 10000, 590000 and 3000000 ms, so the labels "0s", "10s", "10m" and "1h" are
            // set at the start, 10 s, 10 min and 1 h. After the 1 h mark the key no longer
            // changes.
            for ((duration, label) in durationLabels) {
                delay(duration - elapsed)
                elapsed = duration
                crashlyticsTools.setStringKey(CrashlyticsCustomKeys.workDuration, label)
            }
        }
        applicationScope.launch {
            // Only the number of tags in each emitted list is recorded, not the tags themselves.
            ktagsInfoInteractor.observeKtags()
                .map { it.size }
                .collect { saveIntCustomKey(CrashlyticsCustomKeys.ktagsCount, it) }
        }
        applicationScope.launch {
            petsInfoInteractor.getAllPets()
                .map { it.size }
                .collect { saveIntCustomKey(CrashlyticsCustomKeys.petsCount, it) }
        }
    }

    companion object {
        /**
         * The durations are in milliseconds. They must stay in ascending order, because the loop
         * delays by the difference between consecutive entries.
         */
        val durationLabels = arrayOf(
            0L to "0s",
            10 * 1000L to "10s",
            10 * 60 * 1000L to "10m",
            60 * 60 * 1000L to "1h"
        )
    }
}
