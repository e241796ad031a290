/*
 * Waits in a coroutine on scope until appPreferences.frwCompletedFlow() emits true, then starts
 * eight observers of tokens, messages, tags, battery, lost tags and pets, each in its own
 * coroutine.
 */
package com.dorrarex.petka.domain.notification_center

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal fun NotificationCenterInteractorImpl.launchInit() {
    scope.launch { launchInitialization() }
}

private suspend fun NotificationCenterInteractorImpl.launchInitialization() {
    val isFrwCompletedFlow = appPreferences.frwCompletedFlow()
    // Suspends until the flag is set before any observing starts.
    isFrwCompletedFlow.filter { it }.first()

    // Each observer runs in its own launch so that a long or endless collection in one does not
    // hold back the others.
    scope.launch { startNotificationTokenProcessing() }
    scope.launch { startNotificationTokenProcessingSecond() }
    scope.launch { initInternal() }
    scope.launch { startRemoteMessagesObserving() }
    scope.launch { startKTagsObserving() }
    scope.launch { startBatteryObserving() }
    scope.launch { startDetectedLostKTagsObserving() }
    scope.launch { startUserPetsObserving() }
}
