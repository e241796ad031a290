/*
 * Lists the custom keys attached to crash reports. CrashlyticsInteractorImpl also uses each
 * constant's name as its storage key.
 */
package com.dorrarex.petka.domain.crashlytics

import app.core.CrashlyticsKey

enum class CrashlyticsCustomKeys : CrashlyticsKey {
    buildType,
    isReleaseCandidate,
    isInitialized,
    workDuration,
    isAuthenticated,
    isFrwCompleted,
    ktagsCount,
    petsCount
}
