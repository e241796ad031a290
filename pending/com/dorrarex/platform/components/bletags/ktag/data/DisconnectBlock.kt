/*
 * Disconnects by delegating straight to disconnectInner, with no lock or state check of its own.
 */
package com.dorrarex.platform.components.bletags.ktag.data

internal suspend fun KtagConnectionImpl.disconnectBlock() {
    disconnectInner()
}
