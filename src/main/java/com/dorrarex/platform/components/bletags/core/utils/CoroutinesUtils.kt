package com.dorrarex.platform.components.bletags.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the block as a child of ownerScope and waits for its result within the time limit.
suspend fun <T> withTimeout(timeMillis: Long, ownerScope: CoroutineScope, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withTimeout(timeMillis) {
        // Started in ownerScope, so the timeout stops the wait but leaves the block running.
        val xb = ownerScope.async { block() }
        xb.await()
    }
