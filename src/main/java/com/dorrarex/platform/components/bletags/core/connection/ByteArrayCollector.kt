package com.dorrarex.platform.components.bletags.core.connection

import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import kotlinx.coroutines.flow.FlowCollector as m83

/**
 * Forwards each value to downstream as a plain byte array, one emit per value, with no buffering.
 */
internal class ByteArrayCollector(private val downstream: m83<ByteArray>) :
    m83<DataByteArray> {
    override suspend fun emit(value: DataByteArray) {
        downstream.emit(value.value)
    }
}
