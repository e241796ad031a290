package com.dorrarex.crashlytics

import app.core.CrashlyticsKey
import app.core.CrashlyticsTools
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The crash reports' custom keys over Firebase Crashlytics. Keys are sent only while collection is
 * enabled (the user accepted the product analytics); AnalyticsConfigurationInteractorImpl switches
 * it.
 */
class CrashlyticsLogger : CrashlyticsTools {

    override fun setBooleanKey(key: CrashlyticsKey, value: Boolean) {
        if (isCollectionEnabled.get()) crashlytics().setCustomKey(key.name, value)
    }

    override fun setIntKey(key: CrashlyticsKey, value: Int) {
        if (isCollectionEnabled.get()) crashlytics().setCustomKey(key.name, value)
    }

    override fun setStringKey(key: CrashlyticsKey, value: String) {
        if (isCollectionEnabled.get()) crashlytics().setCustomKey(key.name, value)
    }

    companion object {
        /** Whether crash collection is on; starts off until the allowance is known. */
        val isCollectionEnabled = AtomicBoolean(false)

        /** A breadcrumb in the next crash report (only while collection is on). */
        fun log(message: String) {
            if (isCollectionEnabled.get()) crashlytics().log(message)
        }

        /** A non-fatal report (only while collection is on). */
        fun recordException(t: Throwable) {
            if (isCollectionEnabled.get()) crashlytics().recordException(t)
        }

        fun crashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

        /** Whether the build configured Firebase (its google-services values make the default app); without it collection stays off. */
        val configured: Boolean get() = runCatching { FirebaseApp.getInstance() }.isSuccess

        /** Reports kept while collection was off are sent once it is on. */
        fun onCollectionEnabled() {
            crashlytics().sendUnsentReports()
        }
    }
}
