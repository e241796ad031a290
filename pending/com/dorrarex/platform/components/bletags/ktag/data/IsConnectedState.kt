/*
 * Reports whether a GattConnection state is connected; connectIfNeedFlow uses it as the predicate
 * it waits on.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import app.core.GattConnection

internal fun isConnectedState(state: GattConnection): Boolean {
    if (state.isConnected) {
        return true
    }

    return false
}
