/*
 * Blocks the calling thread until a suspend action finishes, ignoring cancellation, and stores its
 * value or thrown exception in the given reference.
 */
package com.dorrarex.coroutines

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

fun runBlockingNonInterruptible(result: AtomicReference<Result<Any>>, action: suspend () -> Any) {
    runBlocking {
        withContext(NonCancellable) {
            result.set(runCatching { action() })
        }
    }
}
