package app.core

import android.content.Context

/**
 * What a BLE link needs from the app: the context for the system services and permission checks,
 * and whether the system should reconnect on its own (autoConnect of connectGatt).
 */
class BleConfig(
    val context: Context,
    val autoConnect: Boolean,
)
