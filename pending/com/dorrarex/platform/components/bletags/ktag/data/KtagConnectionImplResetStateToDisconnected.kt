/*
 * Cancels the connection coroutine scope, if there is one, and clears the reference.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import kotlinx.coroutines.cancel

suspend fun KtagConnectionImpl.resetStateToDisconnected() {
    connectionScope?.let { it.cancel(null) }
    connectionScope = null
}
