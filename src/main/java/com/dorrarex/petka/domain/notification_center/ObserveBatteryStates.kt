package com.dorrarex.petka.domain.notification_center

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import app.core.Ktag as KtagInfo

// The per-tag flows are combined only so that all of them are collected together.
internal suspend fun NotificationCenterInteractorImpl.observeBatteryStates(ktags: List<KtagInfo>) =
    combine(
        ktags.map { ktag ->
            ktagsBatteryObserver.getOrCreateStatusFlow(ktag.mac).onEach { state ->
                handleBatteryState(ktag, state)
            }
        }
    ) { }.collect()
