package com.dorrarex.petka.data.permissions

import app.core.FlowCollector

/**
 * Emits one snapshot per collection. Later provider changes are not observed here.
 */
internal suspend fun PermissionsRepositoryImpl.emitAnyLocationProviderEnabled(collector: FlowCollector<Boolean>) {
    val value = isLocationProviderEnabled()
    collector.emit(value)
}
