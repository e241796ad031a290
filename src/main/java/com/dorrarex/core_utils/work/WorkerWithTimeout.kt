/*
 * Runs a subclass's blocking performWork on Dispatchers.Default inside runBlocking, with the whole
 * run limited by CoroutineWorkerWithTimeout.timeoutMillis. It logs start, success or failure under
 * the concrete class's simple name. doWork is final, so every subclass run passes through this
 * wrapper.
 */
package com.dorrarex.core_utils.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import app.core.log
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.EmptyCoroutineContext

abstract class WorkerWithTimeout(context: Context, workerParams: WorkerParameters) : Worker(
    context,
    workerParams
) {
    abstract fun performWork(): ListenableWorker.Result
    final override fun doWork(): ListenableWorker.Result {
        val tag = this.javaClass.simpleName
        // runCatching also catches the TimeoutCancellationException from withTimeout, so a timeout
        // reaches onFailure instead of escaping doWork.
        val result = runCatching {
            runBlocking(EmptyCoroutineContext) {
                withTimeout(CoroutineWorkerWithTimeout.timeoutMillis) {
                    log("Utils_", "Worker $tag started", null)
                    val work = async(Dispatchers.Default) {
                        withTimeout(CoroutineWorkerWithTimeout.timeoutMillis) {
                            // If the timeout cancels, runInterruptible interrupts the thread
                            // blocked in performWork, so blocking calls that honour interruption
                            // stop instead of running on.
                            runInterruptible {
                                performWork()
                            }
                        }
                    }
                    work.await()
                }
            }
        }
        result.onFailure { throwable -> log("Utils_", "Worker $tag failed", throwable) }
        result.onSuccess { log("Utils_", "Worker $tag succeeded", null) }
        // A failed or timed-out run is still reported as success
        return if (result.isFailure) ListenableWorker.Result.success() else result.getOrThrow()
    }
}
