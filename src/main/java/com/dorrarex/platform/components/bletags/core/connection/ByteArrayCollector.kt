/*
 * Adapts a collector of raw byte arrays so it can receive BLE DataByteArray values, forwarding
 * each payload unchanged.
 */
package com.dorrarex.platform.components.bletags.core.connection

import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import kotlinx.coroutines.flow.FlowCollector

internal class ByteArrayCollector(private val downstream: FlowCollector<ByteArray>) :
    FlowCollector<DataByteArray> {
    override suspend fun emit(value: DataByteArray) {
        downstream.emit(value.value)
    }
}
