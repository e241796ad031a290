/*
 * Turns each incoming intent into a fresh Bluetooth adapter state and passes that state
 * downstream.
 */
package com.dorrarex.petka.data.permissions

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

internal class PermissionsStateCollector(
    private val downstream: FlowCollector<Boolean>,
    private val repository: PermissionsRepositoryImpl,
) : FlowCollector<Intent?> {

    override suspend fun emit(value: Intent?) {
        // The intent is never read, so every arrival, null included, just triggers a new state
        // read.
        val state = repository.isBluetoothAdapterEnabled()
        downstream.emit(state)
    }
}
