/*
 * Reads the repository's Bluetooth adapter state once and emits it to the given collector.
 */
package com.dorrarex.petka.data.permissions

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PermissionsRepositoryImpl.emitBluetoothEnabled(collector: FlowCollector<Boolean>) {
    val value = isBluetoothAdapterEnabled()
    collector.emit(value)
}
