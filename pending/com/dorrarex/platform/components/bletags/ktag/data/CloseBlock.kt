/*
 * Closes the connection by passing 10000 and a block running closeInnerBlock to f.b.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import kotlinx.coroutines.f

internal suspend fun KtagConnectionImpl.closeBlock() {
    f.b(10000) { closeInnerBlock(this) }
}
