/*
 * Reads the repository's location provider check once and emits that result to the given
 * collector.
 */
package com.dorrarex.petka.data.permissions

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PermissionsRepositoryImpl.emitAnyLocationProviderEnabled(collector: FlowCollector<Boolean>) {
    val value = isLocationProviderEnabled()
    collector.emit(value)
}
