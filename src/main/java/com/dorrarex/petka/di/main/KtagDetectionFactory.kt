/*
 * Builds the ComponentsKtagConfiguration used for tag detection from app-level objects, deriving a
 * production flag from the stored environment variant and wiring in mock battery settings from the
 * preferences, while the user BLE MAC list provider always returns an empty list.
 */
package com.dorrarex.petka.di.main

import android.content.Context
import com.dorrarex.petka.data.prefs.EnvironmentVariant
import app.core.AnalyticsProvider
import app.core.AppPreferences
import app.core.AppPreferencesImpl
import app.core.AppVersionInfo
import app.core.UserBleMacListProvider
import app.core.ComponentsKtagConfiguration
import app.core.KtagDetectionHashesStore
import kotlinx.coroutines.CoroutineScope

object KtagDetectionFactory {
    @JvmStatic
    fun create(applicationContext: Context,
               applicationScope: CoroutineScope,
               prefs: AppPreferences,
               applicationVersionInfo: AppVersionInfo,
               ktagDetectionHashesStore: KtagDetectionHashesStore,
               ktagAnalyticsInteractor: AnalyticsProvider
    ): ComponentsKtagConfiguration {
        // This cast throws ClassCastException if prefs is any other AppPreferences implementation;
        // it is needed to reach getEnvironmentVariant and the mock battery fields.
        val preferences = prefs as AppPreferencesImpl
        // mockBatteryLow is passed inside a lambda, so it is read again each time that lambda
        // runs, whereas mockBatteryTimeouts is read once here; the production flag is true only
        // for EnvironmentVariant.PROD.
        return ComponentsKtagConfiguration(
            applicationContext,
            applicationScope,
            preferences.getEnvironmentVariant() == EnvironmentVariant.PROD,
            UserBleMacListProvider { emptyList() },
            applicationVersionInfo,
            ktagDetectionHashesStore,
            { preferences.mockBatteryLow },
            preferences.mockBatteryTimeouts,
            ktagAnalyticsInteractor
        )
    }
}
