/*
 * Wraps a collector of address–connection pairs so it can take bare GattConnection values, pairing
 * each with the address of the handle it was built for.
 */
package com.dorrarex.platform.components.bletags.ktag.domain

import app.core.ConnectionHandle
import kotlinx.coroutines.flow.FlowCollector
import app.core.GattConnection
import com.dorrarex.platform.components.bletags.ktag.data.KtagConnectionImpl

internal class ConnectedKtagsPairCollector(
    private val delegate: FlowCollector<Pair<String, GattConnection>>,
    private val connection: ConnectionHandle) : FlowCollector<GattConnection> {
    override suspend fun emit(value: GattConnection) {
        // The handle is cast to KtagConnectionImpl to read its address, so a handle of any other
        // type throws ClassCastException here.
        delegate.emit((connection as KtagConnectionImpl).address to value)
    }
}
