/*
 * Records the installed version code and, unless the app was just updated, waits five minutes and
 * then sends license statistics.
 */
package com.dorrarex.platform.components.licensing.domain

import app.core.Logger2
import app.core.PreferencesValueFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.minutes

internal suspend fun LicenseStatisticsServiceImpl.sendStatisticsLoop() {
    val lastVersionCode = PreferencesValueFlow(licenseDataStore.dataStore.store.data, 0).first()
    val packageManager = context.packageManager
    val packageName = context.packageName
    // A failed package lookup leaves the current version code unknown
    val currentVersionCode = try {
        packageManager.getPackageInfo(packageName, 0).longVersionCode
    } catch (e: Throwable) {
        null
    }
    Logger2.log("[Licensing]", "lastVersionCode: $lastVersionCode currentVersionCode: $currentVersionCode")

    // Saved only after the previous value was read, so the next run compares against this one.
    currentVersionCode?.let {
        licenseDataStore.saveLastVersionCode(it)
    }

    // Statistics are sent with a delay unless the app has just been updated
    if (
        lastVersionCode == null ||
        currentVersionCode == null ||
        currentVersionCode <= lastVersionCode
    ) {
        // Example: stored 10 and current 11 skips sending; stored 10 and current 10, or an unknown
        // code on either side, waits and then sends.
        delay(5.minutes.inWholeMilliseconds)
        Logger2.log("[Licensing]", "sendLicenseStatistics after 5 min.")
        licenseStatisticsInteractor.sendLicenseStatistics()
    }
}
