/*
 * Runs observeBatteryStates for each emitted ktag list, cancelling the previous run whenever a
 * newer list arrives.
 */
package com.dorrarex.petka.domain.notification_center

import kotlinx.coroutines.flow.collectLatest

internal suspend fun NotificationCenterInteractorImpl.batteryObservingBlock() {
    ktagsInfoInteractor.observeKtags().collectLatest { observeBatteryStates(it) }
}
