package com.dorrarex.platform.components.bletags.core.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Kotlin callers pass the scope and the time limit by name, which the decompiled Java copy of this
 * class (pending/) cannot take; both forms run the block through [withTimeout] of CoroutinesUtils.
 */
object CoroutineUtils {
    @JvmStatic
    suspend fun <T> runWithTimeout(scope: CoroutineScope, timeoutMs: Long, block: suspend CoroutineScope.() -> T): T =
        withTimeout(timeoutMs, scope, block)
}

suspend fun <T> CoroutineScope.runWithTimeout(timeoutMs: Long, block: suspend CoroutineScope.() -> T): T =
    withTimeout(timeoutMs, this, block)
