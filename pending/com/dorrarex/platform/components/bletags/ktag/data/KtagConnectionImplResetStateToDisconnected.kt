package com.dorrarex.platform.components.bletags.ktag.data

import app.core.CoroutineScopeHelper

suspend fun KtagConnectionImpl.resetStateToDisconnected() {
    // Cancels the connection's coroutines; a repeated call finds null and does nothing.
    connectionScope?.let { CoroutineScopeHelper.cancelScope(it, null) }
    connectionScope = null
}
