/*
 * Copies each value of frwCompletedFlow into the stored scanStarted preference as values arrive.
 */
package com.dorrarex.petka.domain

import app.core.AppPreferencesImpl
import app.core.collectFlow
import app.core.toFlow

internal suspend fun ScanningInteractorImpl.observeFrwCompleted() {
    val preferences = prefs as AppPreferencesImpl
    preferences.frwCompletedFlow
        .toFlow()
        .collectFlow {
            // False is written too, so scanStarted is cleared as well as set.
            if (it) preferences.scanStarted = true
            else preferences.scanStarted = false
        }
}
