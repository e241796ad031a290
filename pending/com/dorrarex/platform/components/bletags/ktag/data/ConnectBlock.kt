/*
 * Runs connectBlock while holding operationsLock, labelled "connect".
 */
package com.dorrarex.platform.components.bletags.ktag.data

internal suspend fun KtagConnectionImpl.connectBlock() {
    operationsLock.runExclusive("connect") { connectBlock() }
}
