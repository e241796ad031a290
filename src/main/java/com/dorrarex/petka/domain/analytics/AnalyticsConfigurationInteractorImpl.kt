/*
 * Switches Crashlytics, Performance and Analytics collection on or off to follow the user's
 * product-analytics agreement. initFirebase reads the current allowance, attaches a
 * FirebaseAnalytics instance to the tracker, applies that state and logs the start event.
 * initAnalyticsAfterAppInitialization then applies every allowance emission on the application
 * scope. It must run after initFirebase, because applyCollectionState reads the analytics instance
 * that initFirebase assigns. Two atomic flags make custom-key restoration and observer start-up
 * happen at most once per instance.
 */
package com.dorrarex.petka.domain.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.dorrarex.crashlytics.CrashlyticsLogger
import com.dorrarex.petka.domain.agreements.AgreementsAllowance
import com.dorrarex.petka.domain.crashlytics.CrashlyticsCustomKeys
import com.dorrarex.petka.domain.crashlytics.CrashlyticsInteractorImpl
import com.dorrarex.petka.data.crashlytics.CrashlyticsStorageImpl
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core.AgreementsInteractor
import app.core.AnalyticsApi
import app.core.AnalyticsConfigurationInteractor
import app.core.AnalyticsEvent
import app.core.AnalyticsTracker
import app.core.ContextProvider
import app.core.CrashlyticsInteractor
import app.core.AnalyticsProperty

internal class AnalyticsConfigurationInteractorImpl constructor(
    private val applicationScope: CoroutineScope,
    private val contextProvider: ContextProvider,
    private val agreementsInteractor: AgreementsInteractor,
    private val crashlyticsInteractor: CrashlyticsInteractor,
    private val analyticsApi: AnalyticsApi,
) : AnalyticsConfigurationInteractor {

    private enum class Events : AnalyticsEvent { app_started }
    private enum class StaticUserProperties : AnalyticsProperty { is_test }

    /**
     * Set on the first enabled call, so later toggles off and on do not restore the keys again.
     */
    private val customKeysInitialized = AtomicBoolean(false)
    /**
     * Becomes true only on an enabled flow emission, so setActualCustomKeysAndStartObserving runs
     * at most once.
     */
    private val firstRunReported = AtomicBoolean(false)

    override fun initAnalyticsAfterAppInitialization() {
        // Every emitted value is applied, repeated ones included, for as long as applicationScope
        // stays active.
        applicationScope.launch {
            agreementsInteractor
                .observeAllowance(AgreementsAllowance.PRODUCT_ANALYTICS_COLLECTION)
                .collect { enabledFirstRun ->
                    applyCollectionState(enabledFirstRun, firstRun = true)
                }
        }
    }

    override fun initFirebase() {
        // Read synchronously, so collection is already set before app_started is tracked below.
        val enabled = agreementsInteractor.isAllowToUse(AgreementsAllowance.PRODUCT_ANALYTICS_COLLECTION)
        contextProvider.applicationContext.run {
            (analyticsApi as AnalyticsTracker).analytics = FirebaseAnalytics.getInstance(applicationContext).apply {
                setAnalyticsCollectionEnabled(enabled)
            }
        }
        applyCollectionState(enabled, firstRun = false)

        analyticsApi.trackEvent(Events.app_started)
    }

    private fun applyCollectionState(enabled: Boolean, firstRun: Boolean) {
        // Crashlytics collection is switched only when the stored state actually changes
        if (CrashlyticsLogger.configured && CrashlyticsLogger.isCollectionEnabled.getAndSet(enabled) != enabled) {
            CrashlyticsLogger.crashlytics().setCrashlyticsCollectionEnabled(enabled)
        }
        // Unlike the switch above, this runs on every enabled call, not only when the state
        // changes.
        if (enabled && CrashlyticsLogger.configured) {
            CrashlyticsLogger.onCollectionEnabled()
        }

        run {
            val firebasePerformance = com.google.firebase.perf.FirebasePerformance.getInstance()
            firebasePerformance.setPerformanceCollectionEnabled(enabled)
        }

        val firebaseAnalytics = (analyticsApi as AnalyticsTracker).analytics
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)

        if (enabled) {
            if (customKeysInitialized.compareAndSet(false, true)) {
                val crashlyticsInteractor = crashlyticsInteractor as CrashlyticsInteractorImpl
                val logger = crashlyticsInteractor.crashlyticsTools as CrashlyticsLogger

                // Restore the custom keys persisted in preferences
                CrashlyticsCustomKeys.entries.forEach { key->
                    val storage = crashlyticsInteractor.storage as CrashlyticsStorageImpl
                    // Each key is looked up by its enum name; a missing entry gives null and is
                    // skipped, while any unlisted stored type throws.
                    when (val value = storage.keysStorage.all[key.name]) {
                        is Boolean -> logger.setBooleanKey(key, value)
                        is Float -> if (CrashlyticsLogger.isCollectionEnabled.get()) {
                            CrashlyticsLogger.crashlytics().setCustomKey(key.name, value)
                        }
                        is Int -> logger.setIntKey(key, value)
                        is Long -> if (CrashlyticsLogger.isCollectionEnabled.get()) {
                            CrashlyticsLogger.crashlytics().setCustomKey(key.name, value)
                        }
                        is String -> logger.setStringKey(key, value)
                        null -> Unit
                        else -> throw IllegalArgumentException("Preference type is not supported")
                    }
                }
                // Written after restoration, so these fixed values replace any persisted values
                // for the same keys.
                logger.apply {
                    setBooleanKey(CrashlyticsCustomKeys.isInitialized, false)
                    setStringKey(CrashlyticsCustomKeys.workDuration, "start")
                    setStringKey(CrashlyticsCustomKeys.buildType, "release")
                    setBooleanKey(CrashlyticsCustomKeys.isReleaseCandidate, true)

                    analyticsApi.setProperty(StaticUserProperties.is_test, "false")
                }
            }
            // When initFirebase passes firstRun false, this is skipped even if collection is
            // enabled.
            if (firstRun && firstRunReported.compareAndSet(false, true)) {
                crashlyticsInteractor.setActualCustomKeysAndStartObserving()
            }
        }
    }
}
